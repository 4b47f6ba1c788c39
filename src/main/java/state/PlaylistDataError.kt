/*
 * Error outcome of a playlist data operation, carrying the message that toString prints.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.PlaylistDataResult

data class PlaylistDataError(val message: String) : PlaylistDataResult() {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
