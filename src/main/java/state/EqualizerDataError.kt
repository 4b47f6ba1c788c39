/*
 * Error outcome of an equalizer data request, carrying a message that toString prints as
 * Error(message=...).
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.EqualizerDataResult

data class EqualizerDataError(val message: String) : EqualizerDataResult() {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
