/*
 * Success outcome that pairs a DataState with the Equalizer it concerns. The toString override
 * prints both fields under the label Success.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.reponse.DataState
import com.elmeza.volume.booter.equalizer.data.model.reponse.EqualizerDataResult

data class EqualizerDataSuccess(val dataState: DataState, val equalizer: Equalizer) :
    EqualizerDataResult() {
    override fun toString(): String {
        return "Success(dataState=$dataState, equalizer=$equalizer)"
    }
}
