/*
 * Error outcome of a history data operation, holding the message that toString prints.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryDataResult

data class HistoryDataError(val message: String) : HistoryDataResult() {
    override fun toString(): String {
        return "Error(message=$message)"
    }
}
