/*
 * Error outcome of a song data operation, holding the message that toString prints.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.SongDataResult

data class SongDataError(val message: String) : SongDataResult() {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
