/*
 * Hands each libraryState value of the main view model to a ThemeStyler built with this activity
 * and 2.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.WifiTransferActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

suspend fun WifiTransferActivity.collectLibraryState(): Unit {
    // The first read of the lazy value creates the view model.
    val viewModelObj = viewModelLazy.value
    val viewModel = viewModelObj as MainViewModel
    val stateFlow = viewModel.libraryState
    val flowCollector = ThemeStyler(this, 2)
    stateFlow.collect(flowCollector)
}
