package ads

import android.app.Activity
import android.content.Context

/**
 * Stands in for the ad module's (com.cem.admodule) interstitial manager as the widget-user screen
 * calls it: no interstitial ever loads, so the callback hears at once that none was shown (false).
 */
class AdManager {
    companion object {
        /** The app's ad manager (CemAdManager): the one the splash keeps, else a new one on this context. */
        fun getInstance(context: Context): CemAdManager = CemAdManager.instance ?: CemAdManager(context)

        fun showInterstitialAd(manager: Any?, activity: Activity, placement: String, callback: (Boolean) -> Unit) {
            callback(false)
        }
    }
}
