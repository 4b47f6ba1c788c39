/*
 * Runs PreviewCreatedBlock whenever the preview activity is at least CREATED, and cancels it when
 * the lifecycle drops below that state.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import androidx.lifecycle.repeatOnLifecycle

suspend fun PreviewLifecycleCoroutine(activity: PreviewActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, PreviewCreatedBlock(activity, null))
}
