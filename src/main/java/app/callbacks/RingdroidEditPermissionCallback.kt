/*
 * Handles a Boolean activity result by opening RingdroidEditActivity's save dialog, but only when
 * the result is true; false does nothing.
 */
package app.callbacks

import androidx.activity.result.ActivityResultCallback
import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity

class RingdroidEditPermissionCallback(
    private val activity: RingdroidEditActivity,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.showSaveDialog()
        }
    }
}
