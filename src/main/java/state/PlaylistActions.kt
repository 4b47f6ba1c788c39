/*
 * Closed set of playlist edits under ListSongState: plain objects for edits with no data, and data
 * classes for Remove and Update that carry a song id and compare by it.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongState

/**
 * Playlist action a song list carries; the bare name stands for adding the songs.
 */
sealed class PlaylistActions : ListSongState() {
    companion object : PlaylistActions()

    object AddSongs : PlaylistActions()

    object Add : PlaylistActions()

    data class Remove(val id: Long) : PlaylistActions()

    data class Update(val id: Long) : PlaylistActions()

    object ClearAll : PlaylistActions()

    object ShuffleAll : PlaylistActions()
}
