/*
 * Restarts this activity's libraryState collection through FeatureFlags.repeatOnLifecycle, tied to
 * the CREATED state of its lifecycle.
 */
package app.callbacks

import androidx.lifecycle.Lifecycle
import com.elmeza.volume.booter.equalizer.ui.activity.WifiTransferActivity
import kotlinx.coroutines.CoroutineScope
import q9.FeatureFlags

suspend fun WifiTransferActivity.collectWhileCreated(): Unit {
    val lifecycle = getLifecycle()
    val state = Lifecycle.State.CREATED
    // The lambda calls collectLibraryState, which suspends while collecting.
    val launcher: suspend CoroutineScope.() -> Unit = { collectLibraryState() }
    FeatureFlags.repeatOnLifecycle(lifecycle, state, launcher)
}
