/*
 * Builds a MAX banner view for the given ad unit, attaches a BannerAdListener that points back at
 * this factory and the view, and starts loading it. With a non-null preferenceName, the view is
 * sized to the adaptive banner height for the screen width. Otherwise it takes a fixed height from
 * resources. A null adUnitId yields null, and nothing is loaded.
 */
package app.ads.banner

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import c0.ColorCompat
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.elmeza.volume.booter.equalizer.R
import i8.BannerSize
import w5.BannerViewProvider
import ads.FullScreenAd

internal class BannerViewFactory(private val adUnitId: String?) : BannerViewProvider {
    public override fun createView(
        activity: Activity, fullScreenAd: FullScreenAd?,
        preferenceName: String?,
    ): View? {
        var bannerAd: MaxAdView? = null
        if (adUnitId != null) {
            bannerAd = MaxAdView(adUnitId, activity)
            bannerAd.setListener(
                BannerAdListener(fullScreenAd, this, bannerAd))
            if (preferenceName != null) { // Get the adaptive banner height.
                val displayMetrics = activity.getResources().getDisplayMetrics()
                // Screen width in dp, truncated: a 1080 px screen at density 2.75 gives 392.7, so
                // 392.
                var adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()

                val f: BannerSize = BannerSize.getCurrentOrientationAnchoredSize(activity, adWidth)
                val adFormat = MaxAdFormat.BANNER


                // The adaptive size is given in dp, so it is converted to pixels for the layout
                // params.
                val height: Int = AppLovinSdkUtils.dpToPx(
                    activity,
                    adFormat.getAdaptiveSize(
                        f.adaptiveWidth,
                        activity).height)

                // -1 is MATCH_PARENT, so the banner spans its parent's width.
                bannerAd.setLayoutParams(
                    FrameLayout.LayoutParams(-1, height))
                bannerAd.setExtraParameter("adaptive_banner",
                    "true")
                bannerAd.setLocalExtraParameter("adaptive_banner_width",
                    f.bannerWidth)
                bannerAd.getAdFormat().getAdaptiveSize(
                    f.adaptiveWidth,
                    activity).height
            } else {
                val heightPx = activity.getResources()
                    .getDimensionPixelSize(R.dimen.banner_height)
                bannerAd.setLayoutParams(
                    FrameLayout.LayoutParams(-1, heightPx))
            }
            bannerAd.setBackgroundColor(ColorCompat.getColor(
                activity,
                android.R.color.transparent))
            // Loading starts only after the listener, size and background are set, so callbacks
            // see a fully configured view.
            bannerAd.loadAd()
        }
        return bannerAd
    }
}
