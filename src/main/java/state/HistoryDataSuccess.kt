/*
 * Success outcome of a history data operation, pairing a DataState with the History entry. The
 * toString override prints both under the label Success.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.reponse.DataState
import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryDataResult

data class HistoryDataSuccess(val dataState: DataState, val history: History) : HistoryDataResult() {
    override fun toString(): String {
        return "Success(dataState=$dataState, history=$history)"
    }
}
