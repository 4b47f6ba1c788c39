// Stand-ins for Meta Audience Network's ad, error, listener and banner view (an ad SDK); no ad loads.
package com.facebook.ads

interface Ad

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, error: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

/**
 * Not a View here, unlike Meta's AdView, which is a layout that shows the banner.
 */
class AdView
