// Stand-in for the AdMob layer's banner manager (app.ads.banner.BannerAdManager): one per application;
// no banner loads here.
package app.ads.banner

import android.app.Application

class BannerAdManager private constructor(val application: Application) {
    companion object {
        private var instance: BannerAdManager? = null

        fun getInstance(application: Application) = instance ?: BannerAdManager(application).also { instance = it }
    }
}
