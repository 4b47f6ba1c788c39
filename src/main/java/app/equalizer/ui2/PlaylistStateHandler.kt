/*
 * Refreshes the Music tab's playlist row from each list the observer receives.
 */
package app.equalizer.ui2

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist

/**
 * ObserveLiveDataCoroutine's observer of the Music tab's playlists (kind 0): they replace the
 * shown playlists in place and go to the horizontal playlist row.
 */
class PlaylistStateHandler(private val fragment: MusicFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (value as? List<Playlist>)?.let {
            // Emptying before refilling makes each list replace the shown ones rather than add to
            // them; a value that is not a list changes nothing.
            fragment.songList.clear()
            fragment.songList.addAll(it)
            fragment.songAdapter.setPlaylists(0, fragment.songList)
        }
    }
}
