/*
 * Handles the result of an app-open ad load: a failure reaches the optional callback wrapped in an
 * exception, and a success stores the ad in the holder before notifying.
 */
package app.ads2

import adsdk.LoadAdError
import android.util.Log
import app.ads.AppOpenCallback
import appopen.AppOpenAdLoadCallback
import com.google.android.gms.internal.ads.od_2
import java.util.Date

class AppOpenLoadCallback(
    val holder: InterstitialAd,
    val callback: AppOpenCallback?
) : AppOpenAdLoadCallback() {
    override fun x(p0: LoadAdError) {
        Log.d(InterstitialAd.TAG, "onAdFailedToLoad adx: ${p0.message}")
        callback?.onAdLoadFailed(NullPointerException("Load open ad ${p0.message}"))
    }

    override fun y(p0: od_2) {
        Log.d(InterstitialAd.TAG, "onAdLoaded adx: app open")
        holder.ad = p0
        // Load time is saved in epoch milliseconds on the holder.
        holder.loadTime = Date().time
        callback?.onAdLoaded(holder)
    }
}
