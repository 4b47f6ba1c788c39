// Stand-in for the ad module's banner view maker (one per network).
package w5

import android.app.Activity
import android.view.View
import ads.FullScreenAd

interface BannerViewProvider {
    fun createView(activity: Activity, fullScreenAd: FullScreenAd?, preferenceName: String?): View?
}
