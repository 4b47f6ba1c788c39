/*
 * Collects selectedIndex, passing each value to ScreenStateObserver with code 3.
 */
package app.equalizer.ui

suspend fun EditingFragment.collectSelectedIndex() {
    sourcePlayingViewModel.selectedIndex.collect(ScreenStateObserver(this, 3))
}
