// Stand-in for the AdMob layer's interstitial manager (interstitial.InterstitialAdManager), the show
// state app/ads/AdEventListener variant 2 updates; no file creates one and no ad loads.
package interstitial

class InterstitialAdManager {
    var interstitialAd: Any? = null
    var callback: adcore.AdShowListener? = null
    var lastShownTime = 0L
    /** The loaded ad and the activity it shows on (TaskDispatcher kind 6). */
    var appOpenAd: com.google.android.gms.internal.ads.od_2? = null
    var currentActivity: android.app.Activity? = null

    companion object {
        var isShowingAd = false
    }
}
