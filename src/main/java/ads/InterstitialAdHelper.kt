/*
 * Routes a named interstitial request from the main screen to the process-wide CemAdManager, read
 * at the moment of the call.
 */
package ads

import android.app.Activity
import app.ads.AdManager

/** Shows an interstitial from the main screen through the splash's ad manager, then runs [next]. */
object InterstitialAdHelper {
    /** Without the splash's CemAdManager nothing is shown and [next] does not run. */
    @JvmStatic
    fun showInterstitialAd(adManager: AdManager, activity: Activity, name: String, next: () -> Unit) {
        CemAdManager.instance?.showInterstitialAd(activity, name, next)
    }
}
