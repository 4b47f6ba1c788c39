// Stand-in for the ad layer's ADX app-open load listener.
package app.ads

import app.ads2.InterstitialAd

interface AppOpenCallback {
    fun onAdLoadFailed(error: Exception)
    fun onAdLoaded(ad: InterstitialAd)
}
