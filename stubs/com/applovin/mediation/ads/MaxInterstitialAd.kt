// Stand-in for AppLovin MAX's interstitial (an ad SDK): never ready; a load fails at once through its listener (no fill).
package com.applovin.mediation.ads

import android.app.Activity
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

class MaxInterstitialAd(private val adUnitId: String, activity: Activity) {
    private var listener: MaxAdListener? = null
    val isReady = false

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        // The SDK calls back later; this calls back within loadAd.
        listener?.onAdLoadFailed(adUnitId, MaxError(204, "No fill"))
    }

    fun showAd() {}
}
