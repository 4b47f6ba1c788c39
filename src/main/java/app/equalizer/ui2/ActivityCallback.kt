/*
 * Packs an activity and a kind into a no-argument callback; each run forwards both to
 * ActivityActionLambda, and the cast throws unless the activity is a FragmentActivity.
 */
package app.equalizer.ui2

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/** After the "inter_back" interstitial of the source tab's toolbar back icon: ActivityActionLambda's kind (3 closes the screen). */
class ActivityCallback(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ActivityActionLambda(activity as FragmentActivity, kind).invoke()
    }
}
