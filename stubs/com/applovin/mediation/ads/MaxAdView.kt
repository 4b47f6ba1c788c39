// Stand-in for AppLovin MAX's banner view (an ad SDK): a load fails at once through its listener (no fill).
package com.applovin.mediation.ads

import android.app.Activity
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

class MaxAdView(private val adUnitId: String, activity: Activity) : FrameLayout(activity) {
    private var listener: MaxAdViewAdListener? = null
    private val extras = HashMap<String, Any?>()

    fun setListener(listener: MaxAdViewAdListener?) {
        this.listener = listener
    }

    fun setExtraParameter(key: String, value: String?) {
        extras[key] = value
    }

    fun setLocalExtraParameter(key: String, value: Any?) {
        extras[key] = value
    }

    fun getAdFormat() = MaxAdFormat.BANNER

    fun loadAd() {
        // The SDK calls back later on the main thread; this calls back inside loadAd.
        listener?.onAdLoadFailed(adUnitId, MaxError(204, "No fill"))
    }
}
