/*
 * Passes SourcePlayingActivity's lifecycle, the CREATED state and HomeFragment(activity, null) to
 * FeatureFlags.repeatOnState, suspending until it returns.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import app.lifecycle.FeatureFlags
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity

suspend fun launchSourcePlayingLifecycle(activity: SourcePlayingActivity) {
    FeatureFlags.repeatOnState(activity.lifecycle, Lifecycle.State.CREATED, HomeFragment(activity, null))
}
