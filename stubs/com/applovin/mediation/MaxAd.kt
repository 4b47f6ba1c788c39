// Stand-ins for AppLovin MAX's ad, listeners, error and ad format (com.applovin:applovin-sdk, an ad
// SDK); no MAX ad ever loads.
package com.applovin.mediation

import android.content.Context
import com.applovin.sdk.AppLovinSdkUtils

interface MaxAd

class MaxError(val code: Int, val message: String)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}

/** A banner format; its adaptive size is the given width at the standard 50dp height. */
class MaxAdFormat private constructor() {
    /**
     * The SDK derives the adaptive height from width and device; here it is always 50.
     */
    fun getAdaptiveSize(widthDp: Int, context: Context) = AppLovinSdkUtils.Size(widthDp, 50)

    companion object {
        @JvmField
        val BANNER = MaxAdFormat()
    }
}
