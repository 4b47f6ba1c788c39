/*
 * Collects the song flow of the fragment's VolumeViewModel2 and hands each value to an
 * EqualizerFlowHandler. It also wraps that collection as a suspend block.
 */
package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

import app.equalizer.VolumeViewModel2

suspend fun collectEqualizerFlow(
    viewModel: EqualizerPresetFragment,
) {
    (viewModel.volumeViewModel.value as VolumeViewModel2).songFlowAlias.collect(EqualizerFlowHandler(viewModel, 2))
}

/** The coroutine block PlayerStateLauncher launches for collectEqualizerFlow. */
class EqualizerFlowCollector(private val host: EqualizerPresetFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope and the constructor continuation are ignored. The call suspends until the flow
     * completes or the coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectEqualizerFlow(host)
}
