/*
 * Runs SourcePlayingCreatedBlock whenever the activity is at least CREATED, and cancels it when
 * the lifecycle falls below that state.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import androidx.lifecycle.repeatOnLifecycle

suspend fun SourcePlayingLifecycleCoroutine(activity: SourcePlayingActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, SourcePlayingCreatedBlock(activity, null))
}
