/*
 * Runs a SyncAllJob block for the folders fragment each time its view lifecycle reaches CREATED,
 * and cancels it when the lifecycle drops below that state.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollector2(private val fragment: FoldersFragment) {
    suspend fun collect() {
        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, SyncAllJob(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
