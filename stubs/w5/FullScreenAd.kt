// Stand-in for the ad module's full-screen ad of one network: load, then show.
package w5

import android.app.Activity
import ads.ClickOwner
import ads.FullScreenAdCallback

interface FullScreenAd {
    fun showAd(activity: Activity, listener: FullScreenAdCallback)
    fun loadAd(activity: Activity, adsListener: ClickOwner?): FullScreenAd
}
