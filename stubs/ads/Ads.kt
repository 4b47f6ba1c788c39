package ads

import android.app.Activity

/**
 * Stands in for the ad module's (com.cem.admodule) interstitial helper `Ads.interAd` as the widget
 * detail and ringtone screens call it before leaving: no interstitial ever loads, so the callback
 * hears at once that none was shown (false).
 */
object Ads {
    @JvmStatic
    fun interAd(manager: Any?, activity: Activity, placement: String, callback: (Boolean) -> Unit) {
        callback(false)
    }
}
