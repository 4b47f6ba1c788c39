package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.reponse.DataState
import com.elmeza.volume.booter.equalizer.data.model.reponse.PlaylistDataResult

/**
 * Result that pairs a DataState with its Playlist; equality is by value over both fields.
 */
class PlaylistSuccess(
    val dataState: DataState,
    val playlist: Playlist
) : PlaylistDataResult() {
    /** The data state under the name the playlist detail's collector reads. */
    val state get() = dataState
    /** The data state under the name the add-to-playlist sheet's collector reads. */
    val action get() = dataState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PlaylistSuccess &&

                dataState == other.dataState &&

                playlist == other.playlist
    }

    /**
     * Uses the same two fields as equals, so equal instances always share a hash code.
     */
    override fun hashCode(): Int {
        return 31 * dataState.hashCode() +
                playlist.hashCode()
    }

    override fun toString(): String {
        return "Success(dataState=$dataState, playlist=$playlist)"
    }
}
