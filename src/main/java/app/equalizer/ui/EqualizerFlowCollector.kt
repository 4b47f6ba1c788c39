package app.equalizer.ui

import app.equalizer.VolumeViewModel2

/**
 * Collects until the calling coroutine is cancelled; the cast throws if volumeViewModel holds any
 * other view model type.
 */
suspend fun collectEqualizerFlow(
    viewModel: EqualizerPresetFragment,
) {
    (viewModel.volumeViewModel.value as VolumeViewModel2).songFlowAlias.collect(EqualizerFlowHandler(viewModel, 2))
}
