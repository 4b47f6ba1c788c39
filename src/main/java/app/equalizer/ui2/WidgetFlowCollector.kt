/*
 * Passes every fragmentsFlow value to PlaylistClickHandler kind 5 until the flow completes.
 */
package app.equalizer.ui2

suspend fun WidgetFlowCollector(fragment: SearchFragment,
) {
    fragment.mainViewModel.fragmentsFlow.collect(PlaylistClickHandler(fragment, 5))
}
