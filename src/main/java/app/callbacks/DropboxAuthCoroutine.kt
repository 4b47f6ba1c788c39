/*
 * Waits five seconds, then starts Dropbox authorization from the activity; any exception is logged
 * and the activity is finished.
 */
package app.callbacks

import android.util.Log
import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity
import kotlinx.coroutines.delay

suspend fun DropboxAuthCoroutine(activity: DropboxActivity) {
    try {
        delay(5000)
        activity.dropboxComponent.authManager.value.startAuthorization(activity)
    } catch (e: Exception) {
        Log.e("Error", "authorization dropbox failed: ${e.message}")
        activity.finish()
    }
}
