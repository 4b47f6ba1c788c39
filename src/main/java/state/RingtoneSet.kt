/*
 * Ringtone mode for the ringtone itself, with a nullable Uri; its toString label is Ringtones.
 */
package state

import android.net.Uri
import com.elmeza.volume.booter.equalizer.data.model.reponse.RingtoneMode

data class RingtoneSet(val uri: Uri?) : RingtoneMode() {
    override fun toString(): String {
        return "Ringtones(uri=$uri)"
    }
}
