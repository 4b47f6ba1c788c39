/*
 * Bridges banner callbacks from the AppLovin MAX view to an optional FullScreenAd. Load success,
 * load or display failure and clicks are forwarded, and every other event is ignored. When
 * fullScreenAd is null, each callback does nothing.
 */
package app.ads.banner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import ads.FullScreenAd

internal class BannerAdListener(
    private val fullScreenAd: FullScreenAd?,
    private val factory: BannerViewFactory,
    private val view: MaxAdView,
) : MaxAdViewAdListener {
    override fun onAdExpanded(ad: MaxAd) = Unit

    override fun onAdCollapsed(ad: MaxAd) = Unit

    /**
     * Passes the factory and this exact view along, so the receiver can act on the banner that
     * just loaded.
     */
    override fun onAdLoaded(ad: MaxAd) {
        this.fullScreenAd?.onBannerLoaded(
            this.factory,
            this.view)
    }

    override fun onAdDisplayed(ad: MaxAd) = Unit

    override fun onAdHidden(ad: MaxAd) = Unit

    /**
     * Reports the ad unit id here, whereas a display failure reports the error message.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        this.fullScreenAd?.onBannerError(adUnitId)
    }

    override fun onAdClicked(ad: MaxAd) {
        this.fullScreenAd?.onBannerClicked()
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        this.fullScreenAd?.onBannerError(error.message)
    }
}
