package app.equalizer.ui2

class PlaylistFlowCollector2(
    private val fragment: HomeFragment2,
) {

    suspend fun collect() {
        // ResultCollector with action 1 receives every playlist emission for this fragment.
        fragment.viewModel.playlistFlow.collect(ResultCollector(fragment, 1))
    }
}
