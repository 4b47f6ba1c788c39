/*
 * Ringtone mode for a contact, with an optional Uri that may be null.
 */
package state

import android.net.Uri
import com.elmeza.volume.booter.equalizer.data.model.reponse.RingtoneMode

data class RingtoneContact(val uri: Uri?) : RingtoneMode() {
    override fun toString(): String {
        return "Contact(uri=$uri)"
    }
}
