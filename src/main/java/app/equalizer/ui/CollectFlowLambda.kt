/*
 * Suspend block that collects the screen's state flow, passing each emission to an
 * EditingSheetCollector tagged 7.
 */
package app.equalizer.ui

import kotlinx.coroutines.CoroutineScope

internal class CollectFlowLambda(
    private val screen: EditingSheetFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EditingSheetFragment.DEFAULT_MODE

        screen.stateViewModel.screenState.collect(EditingSheetCollector(screen, 7))
    }
}
