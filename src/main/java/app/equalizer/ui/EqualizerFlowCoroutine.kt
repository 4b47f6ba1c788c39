/*
 * Collects equalizerFlow, passing each value to ScreenStateObserver with code 6.
 */
package app.equalizer.ui

suspend fun EditingFragment.collectEqualizerFlow() {
    equalizerViewModel.equalizerFlow.collect(ScreenStateObserver(this, 6))
}
