/*
 * Starts the editing sheet's seven collectors as sibling coroutines in the scope it is invoked
 * with, so a collector that suspends for good does not hold up the others. invoke returns as soon
 * as all are launched, and the collectors then live and end with that scope.
 */
package app.equalizer.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What the editing sheet collects while its view is at least CREATED (LifecycleCollector): the
 * speed (applied to the player), the editing switch, the selected equalizer, the player's audio
 * session (for the LoudnessEnhancer), the 3D switch, the haptic level (CollectFlowLambda) and the
 * applied equalizer (StateCollectLambda2), each in a coroutine of its own.
 */
class CreatedStateCollector(
    private val fragment: EditingSheetFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { fragment.collectToggleFlow() }
        scope.launch { fragment.collectEditingFlow() }
        scope.launch { fragment.collectEqualizerFlow() }
        scope.launch { fragment.collectSelectedIndex() }
        scope.launch { fragment.observeScreenState() }
        scope.launch(block = CollectFlowLambda(fragment))
        scope.launch(block = StateCollectLambda2(fragment))
    }
}
