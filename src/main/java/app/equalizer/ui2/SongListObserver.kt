/*
 * Applies values from two flows to the albums screen. Kind 0 passes an Int to the fragment's
 * DEFAULT_INDEX. Any other kind expects a Fragment, and a SongSorted result replaces the
 * fragment's songs and the adapter's rows.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import kotlinx.coroutines.flow.FlowCollector
import state.SongSorted

class SongListObserver(
    val fragment: AlbumsFragment,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var index: Int
        when (kind) {
            0 -> {
                fragment.DEFAULT_INDEX(value as Int)
            }
            else -> {
                when (val state = value as Fragment) {
                    is SongSorted -> {
                        val sourceListSong = fragment.songs
                        val songAdapter = fragment.songAdapter
                        // songs and the adapter's rows are replaced in full by the sorted list;
                        // any other result type is ignored.
                        sourceListSong.clear()
                        sourceListSong.addAll(state.songs)
                        songAdapter.items.clear()
                        // The adapter is emptied and redrawn before refilling, so it never shows
                        // old and sorted rows together.
                        songAdapter.notifyDataSetChanged()
                        val size = sourceListSong.size
                        index = 0
                        // at most the first 100 songs go into the adapter
                        while (true) {
                            // With 250 sorted songs, songs keeps all 250 but addSong runs only for
                            // indexes 0 to 99; with 30 songs, all 30 are added.
                            if (index < size && index < 100) {
                                val item = sourceListSong[index]
                                songAdapter.addSong(item)
                                index++
                            } else {
                                break
                            }
                        }
                    }
                }
            }
        }


    }
}
