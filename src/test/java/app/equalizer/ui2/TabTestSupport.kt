package app.equalizer.ui2

import android.content.ComponentName
import android.content.Intent
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Android creates the player service that the tabs bind; Robolectric needs it created and its
 * binder handed to bindService.
 */
fun createBoundPlayerService() {
    val application = RuntimeEnvironment.getApplication()
    val intent = Intent(application, VolumeBoosterService::class.java)
    val service = Robolectric.buildService(VolumeBoosterService::class.java, intent).create().get()
    shadowOf(application).setComponentNameAndServiceForBindService(
        ComponentName(application, VolumeBoosterService::class.java), service.onBind(intent)
    )
}
