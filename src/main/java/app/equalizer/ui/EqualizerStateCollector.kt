package app.equalizer.ui

import app.callbacks.ThemeStyler

/**
 * Collects the equalizer state into a ThemeStyler set to mode 3; it suspends for as long as the
 * flow keeps emitting.
 */
class EqualizerStateCollector (private val equalizerFragment: EqualizerFragment) {
    suspend operator fun invoke() {
        equalizerFragment.viewModel.equalizerState.collect(
            ThemeStyler(
                equalizerFragment,
                3
            )
        )
    }
}
