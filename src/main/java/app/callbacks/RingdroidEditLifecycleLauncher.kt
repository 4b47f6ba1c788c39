/*
 * Runs RingdroidEditCollectBlock for this activity by handing it, the activity lifecycle and the
 * CREATED state to FeatureFlags.repeatOnLifecycle.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import q9.FeatureFlags

suspend fun RingdroidEditActivity.collectWhileCreated(): Unit {
    val lifecycle = getLifecycle()
    val state = Lifecycle.State.CREATED
    val launcher = RingdroidEditCollectBlock(this)
    FeatureFlags.repeatOnLifecycle(lifecycle, state, launcher)
}
