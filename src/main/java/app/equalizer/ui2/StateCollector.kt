/*
 * Collects the playlist view model's UI state and hands each value to ResultDispatcher with kind
 * 1.
 */
package app.equalizer.ui2

class StateCollector(private val owner: SongListFragment) {
    suspend fun collect() {
        owner.let { v ->
            v.playlistViewModel.uiState.collect(ResultDispatcher(v, 1))
        }
    }
}
