/*
 * Collects the settings view model's state flow for an EqualizerFragment and wraps that collection
 * as a suspend block that can be launched.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun EqualizerFragment.collectPlayerState() {
    getSettingsViewModel().stateFlow.collect(EqualizerFragment.createPlayerCollector(this))
}

/** The coroutine block StartupCoroutine launches for collectPlayerState. */
class PlayerStateCollector(private val fragment: EqualizerFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope and suspends until collection ends or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectPlayerState()
}
