/*
 * File state for an error with its message; toString uses upper-case ERROR.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.FileState

data class FileStateError(val message: String) : FileState() {
    override fun toString(): String {
        return "ERROR(message=$message)"
    }
}
