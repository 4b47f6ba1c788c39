package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.DataState
import com.elmeza.volume.booter.equalizer.data.model.reponse.SongDataResult

/**
 * Success result pairs a data state with the song; both affect equality.
 */
data class SongDataSuccess(val dataState: DataState, val song: Song) : SongDataResult() {
    /** The data state under the name the playlist detail's collector reads. */
    val state get() = dataState
    /** The data state under the name the add-to-playlist sheet's collector reads. */
    val action get() = dataState

    override fun toString(): String {
        return "Success(dataState=$dataState, song=$song)"
    }
}
