package app.equalizer.ui2

import android.app.Activity

/** After the "inter_back" interstitial of the source tab's toolbar back icon (kind 3): closes the screen. */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 3) activity.finish()
    }
}
