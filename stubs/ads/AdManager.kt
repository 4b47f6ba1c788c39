package ads

import android.app.Activity

/**
 * Stands in for the ad module's (com.cem.admodule) interstitial manager as the widget-user screen
 * calls it: no interstitial ever loads, so the callback hears at once that none was shown (false).
 */
class AdManager {
    companion object {
        fun showInterstitialAd(manager: Any?, activity: Activity, placement: String, callback: (Boolean) -> Unit) {
            callback(false)
        }
    }
}
