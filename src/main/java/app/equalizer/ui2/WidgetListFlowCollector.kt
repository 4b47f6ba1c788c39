/*
 * Passes every libraryState value to WidgetListEmitter kind 0 until the flow completes.
 */
package app.equalizer.ui2

suspend fun WidgetListFlowCollector(fragment: WidgetListOwner) {
    fragment.viewModel.value.libraryState.collect(WidgetListEmitter(fragment, 0))
}
