// Stand-in for the AdMob layer's banner view factory (app.ads.BannerViewFactory) that app/ads2/BannerAdFactory implements.
package app.ads

import android.app.Activity
import android.view.View

interface BannerViewFactory {
    fun createBanner(activity: Activity, eventListener: AdEventListener?, collapse: String?): View?
}
