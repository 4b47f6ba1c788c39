/*
 * Collects toggleFlow, passing each value to ScreenStateObserver with code 5.
 */
package app.equalizer.ui

suspend fun EditingFragment.collectToggleFlow() {
    editingViewModel.toggleFlow.collect(ScreenStateObserver(this, 5))
}
