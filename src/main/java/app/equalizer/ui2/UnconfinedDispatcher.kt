/*
 * Adapts LiveData values to SongListFragment. Kind 1 passes a list to onPlaylistSongs; any other
 * kind, and any value that isn't a List, is dropped.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.Song

/** The song list's LiveData observer (ResultDispatcher); kind 1 takes the selected playlist's songs. */
class UnconfinedDispatcher(private val target: SongListFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        if (kind == 1) (value as? List<Song>)?.let(target::onPlaylistSongs)
    }
}
