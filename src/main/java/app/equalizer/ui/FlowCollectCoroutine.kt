/*
 * Collects editingFlow, passing each value to ScreenStateObserver with code 4.
 */
package app.equalizer.ui

suspend fun EditingFragment.collectEditingFlow() {
    editingViewModel.editingFlow.collect(ScreenStateObserver(this, 4))
}
