/*
 * Failed file load carrying a message, printed as Error(message=...).
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.FileLoad

data class FileLoadError(val message: String) : FileLoad() {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
