package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity

/**
 * The answer to the music source screen's activity launcher (its tab labels are
 * app.callbacks.PermissionResultHandler's).
 */
class SourcePlayingCallback(private val activity: SourcePlayingActivity) : ActivityResultCallback<ActivityResult> {

    /** The code reads nothing from the result of a screen started through activityLauncher. */
    override fun onActivityResult(result: ActivityResult) {}
}
