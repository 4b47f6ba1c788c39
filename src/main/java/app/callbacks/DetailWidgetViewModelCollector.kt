/*
 * Suspends while it hands each libraryState value of the main view model to a ThemeStyler built
 * with this activity and 0.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

suspend fun DetailWidgetActivity.collectLibraryState(): Unit {
    val viewModelObj = viewModelLazy.value
    val viewModel = viewModelObj as MainViewModel
    val stateFlow = viewModel.libraryState
    val flowCollector = ThemeStyler(this, 0)
    stateFlow.collect(flowCollector)
}
