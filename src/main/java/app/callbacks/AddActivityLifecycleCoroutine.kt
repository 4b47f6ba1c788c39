/*
 * Hands AddActivity's lifecycle, the CREATED state and a ResponseHandlerRunnable to
 * FeatureFlags.repeatOnState, suspending until it returns.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import app.lifecycle.FeatureFlags
import com.elmeza.volume.booter.equalizer.ui.activity.AddActivity

suspend fun observeAddActivityLifecycle(activity: AddActivity) {
    FeatureFlags.repeatOnState(activity.lifecycle, Lifecycle.State.CREATED, ResponseHandlerRunnable(activity, null))
}
