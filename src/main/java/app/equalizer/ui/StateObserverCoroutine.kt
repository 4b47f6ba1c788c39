/*
 * Collects screenState, passing each value to ScreenStateObserver with code 2.
 */
package app.equalizer.ui

suspend fun EditingFragment.observeScreenState() {
    mainViewModel.screenState.collect(ScreenStateObserver(this, 2))
}
