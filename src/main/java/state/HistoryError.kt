/*
 * Failed history state whose exception field is a plain String, not a Throwable.
 */
package state

import com.elmeza.volume.booter.equalizer.data.model.reponse.HistoryState

data class HistoryError(val exception: String) : HistoryState() {
    override fun toString(): String {
        return "Error(exception=$exception)"
    }
}
