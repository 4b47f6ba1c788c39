package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongState

/**
 * Edit result keeps the list state beside the songs; both affect equality checks.
 */
data class ListSongEdit(@JvmField val state: ListSongState, val list: List<Song>) : ListSongDataResult() {
    /** The edited songs, as the source screen's playlist edit reads them (ResultCollector). */
    val action get() = list

    override fun toString(): String {
        return "Edit(state=$state, list=$list)"
    }
}
