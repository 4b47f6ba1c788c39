/*
 * When invoked, returns the getInstance(application) result chosen by kind: 0 gives
 * AppOpenAdManager, 1 gives InterstitialAd, 2 gives BannerAdManager, and any other value gives
 * AdManagerHelper.
 */
package ads

import android.app.Application
import app.ads.AppOpenAdManager
import app.ads.banner.BannerAdManager
import app.ads2.InterstitialAd

class SingletonFactory(
    private val kind: Int,
    private val application: Application
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> AppOpenAdManager.getInstance(application)
            1 -> InterstitialAd.getInstance(application)
            2 -> BannerAdManager.getInstance(application)
            else -> AdManagerHelper.getInstance(application)
        }
    }
}
