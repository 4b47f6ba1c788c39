package app.equalizer.ui

import app.equalizer.VolumeViewModel2
import kotlinx.coroutines.CoroutineScope

internal class StateCollectLambda2(
    private val screen: EditingSheetFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EditingSheetFragment.DEFAULT_MODE
        // Throws ClassCastException unless effectViewModel is a VolumeViewModel2; tag 8
        // pairs with 7 used for screen state.
        val effectState = (screen.effectViewModel as VolumeViewModel2).effectState

        // Luồng này không bao giờ kết thúc
        effectState.collect(EditingSheetCollector(screen, 8))
    }
}
