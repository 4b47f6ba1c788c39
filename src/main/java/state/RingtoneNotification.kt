/*
 * Ringtone mode for notifications, holding a nullable Uri printed as Notification(uri=...).
 */
package state

import android.net.Uri
import com.elmeza.volume.booter.equalizer.data.model.reponse.RingtoneMode

data class RingtoneNotification(val uri: Uri?) : RingtoneMode() {
    override fun toString(): String {
        return "Notification(uri=$uri)"
    }
}
