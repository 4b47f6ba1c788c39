/*
 * Collects the search view model's playlist flow and passes each value to SearchResultHandler with
 * kind 4.
 */
package app.equalizer.ui2

class PlaylistCollector(private val fragment: SearchFragment) {
    suspend fun collect() {
        fragment.let { v ->
            v.searchViewModel.playlist.collect(SearchResultHandler(v, 4))
        }
    }
}
