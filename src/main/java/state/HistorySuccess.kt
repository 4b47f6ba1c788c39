/*
 * Successful history state holding a list of History entries; data class equality compares the
 * whole list.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryState

data class HistorySuccess(val listFile: List<History>) : HistoryState() {
    override fun toString(): String {
        return "Success(listFile=$listFile)"
    }
}
