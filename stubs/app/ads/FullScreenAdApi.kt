// Stand-ins for the ad module's full-screen ad API under the names app/ads2/InterstitialAdLoader
// uses (app.ads): the ad, its load listener, and its show listener (ads.listener.AdEventListener).
package app.ads

import ads.FullScreenAdCallback
import android.app.Activity
import errors.AdLoadError

interface FullScreenAd {
    fun show(activity: Activity, callback: FullScreenAdCallback?)
    fun load(activity: Activity, callback: ClickOwner?): FullScreenAd
}

interface AdLoadListener {
    fun onAdLoaded(ad: FullScreenAd)
    fun onAdLoadFailed(error: AdLoadError?)
}

typealias ClickOwner = AdLoadListener
typealias AdShowListener = ads.listener.AdEventListener
typealias FullScreenContentForwarder = AdEventListener
