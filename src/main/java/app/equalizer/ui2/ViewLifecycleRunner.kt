/*
 * Starts PairSyncJob, cast to a suspend CoroutineScope block, each time the fragment's view
 * lifecycle reaches CREATED, and cancels it when the lifecycle falls below CREATED. The call
 * suspends until the lifecycle is destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ViewLifecycleRunner(
    private val fragment: SoundEffectFragment
) {
    var label: Int = 0

    suspend fun invokeSuspend() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            PairSyncJob(fragment, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
