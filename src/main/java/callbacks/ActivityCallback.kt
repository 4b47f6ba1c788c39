/*
 * Runs the action chosen by kind after an ad closes. Screens are started from the activity passed
 * in, not from the fragment.
 */
package callbacks

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * What a screen does once its interstitial is closed, from the activity it was shown on. Kind 4
 * (settings, "select app") opens the source-playing screen (ui.activity.SourcePlayingActivity),
 * named by class name as it is not in the build yet.
 */
class ActivityCallback(private val owner: Fragment, private val kind: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        // Every kind other than 4 does nothing.
        when (kind) {
            // setClassName resolves the screen by string at run time. A missing or renamed class
            // therefore fails only when the intent is started, with ActivityNotFoundException.
            4 -> activity.startActivity(
                Intent().setClassName(activity, "com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity")
            )
            else -> Unit
        }
    }
}
