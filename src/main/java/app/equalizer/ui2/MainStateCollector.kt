/*
 * Collects main state into a SongListObserver for the albums fragment, suspending until collection
 * ends.
 */
package app.equalizer.ui2

class MainStateCollector(private val fragment: AlbumsFragment) {
    suspend fun collectState() {
        fragment.mainViewModel.mainState.collect(SongListObserver(fragment, 1))
    }
}
