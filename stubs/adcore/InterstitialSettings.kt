// Stand-in for the Mobile Ads SDK's interstitial overlay settings (app/ads/overlay/OverlayTask.java).
package adcore

class InterstitialSettings(
    @JvmField val backButtonAllowed: Boolean,
    @JvmField val statusBarHidden: Boolean,
    @JvmField val hideBarsFlag: Boolean,
    @JvmField val value: Float,
    @JvmField val immersiveMode: Boolean,
    @JvmField val responseFlag: Boolean,
    @JvmField val last: Boolean
)
