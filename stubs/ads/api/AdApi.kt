// Stand-ins for the ad module's full-screen ad API under the names app/ads/AdLoader uses (ads.api):
// the ad, its load listener, and its show listener (the module's ads.listener.AdEventListener).
package ads.api

import ads.ClickOwner
import ads.FullScreenAdCallback
import ads.model.AdLoadError
import android.app.Activity

interface FullScreenAd {
    fun load(context: Activity, callback: ClickOwner): FullScreenAd
    fun show(context: Activity, callback: FullScreenAdCallback)
}

interface AdLoadListener {
    fun onLoaded(ad: FullScreenAd)
    fun onLoadFailed(error: AdLoadError?)
}

typealias AdShowListener = ads.listener.AdEventListener
