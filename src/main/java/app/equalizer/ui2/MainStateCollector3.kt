/*
 * Feeds each view model state emission to StateCollector with action 0, suspending while
 * collecting.
 */
package app.equalizer.ui2

class MainStateCollector3(
    private val fragment: PlaylistFragment2,
) {

    suspend fun collect() {
        fragment.viewModel.stateFlow.collect(StateCollector(fragment, 0))
    }
}
