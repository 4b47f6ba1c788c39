/*
 * Loads and shows an interstitial ad. load launches a coroutine in the activity's lifecycle scope
 * and suspends until InterstitialLoadCallback resumes it with either an error or an ad. It then
 * stores the ad and reports the result to the load listener. show needs both an ad unit and a
 * loaded ad; it installs a content forwarder built from this object and displays the ad, keeping
 * the show listener here.
 */
package app.ads2

import adclient.ClientSettings
import admanager.AdManagerAdRequest
import adrequest.AdRequestBuilder
import android.app.Activity
import app.ads.AdLoadListener
import app.ads.AdShowListener
import app.ads.ClickOwner
import app.ads.FullScreenAd
import ads.FullScreenAdCallback
import app.ads.FullScreenContentForwarder
import ads.InterstitialManager
import app.concurrent.ThemeDialog
import com.cem.admodule.enums.AdNetwork
import com.google.android.gms.internal.ads.bh_2
import com.google.android.gms.internal.ads.di_2
import com.google.android.gms.internal.ads.pm
import com.google.android.gms.internal.ads.qu
import com.google.android.gms.common.internal.Preconditions
import either.Either
import either.EitherLeft
import either.EitherRight
import errors.AdLoadError
import logging.AdLogger
import runnables.AdLoadRunnable
import utils.CollectionUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class InterstitialAdLoader(
    val adUnitId: String?
) : FullScreenAd {
    var loadCallback: AdLoadListener? = null
    var showCallback: AdShowListener? = null
    /**
     * Set only by a successful load and cleared by a failed one; show treats null as not ready.
     */
    var interstitialAd: pm? = null

    override fun show(activity: Activity, callback: FullScreenAdCallback?) {
        // If either piece is missing, not-ready is reported for the ADX network and showCallback
        // is left unchanged.
        if (adUnitId == null || interstitialAd == null) {
            callback?.onAdNotReady(AdNetwork.ADX)
            return
        }
        showCallback = callback
        interstitialAd?.c(FullScreenContentForwarder(this@InterstitialAdLoader, 3))
        interstitialAd?.d(activity)
    }

    override fun load(activity: Activity, callback: ClickOwner?): FullScreenAd {
        // The activity must be a ThemeDialog; any other activity fails this cast with a
        // ClassCastException before anything launches.
        CollectionUtils.lifecycleScope(activity as ThemeDialog).launch {
            loadCallback = callback
            // Resumes only once, from the SDK callback or from the null-unit branch below. The
            // isActive checks avoid resuming a continuation that was cancelled or already resumed.
            val ad = suspendCancellableCoroutine<Either<AdLoadError, pm>> { continuation ->
                if (adUnitId != null) {
                    val adRequest = AdManagerAdRequest(AdRequestBuilder())
                    val adLoadCallback = InterstitialLoadCallback(continuation)
                    Preconditions.checkNotNull(activity, "Context cannot be null.")
                    Preconditions.checkMainThread("#008 Must be called on the main UI thread.")
                    bh_2.a(activity)
                    // When the flag is on, loading is handed to a background executor
                    if (di_2.i.l() as Boolean && ClientSettings.instance.flags.a(bh_2.M9) as Boolean) {
                        qu.b.execute(AdLoadRunnable(activity, adUnitId, adRequest, adLoadCallback, 3, 0))
                    } else {
                        pm(activity, adUnitId).e(adRequest.a, adLoadCallback)
                    }
                } else {
                    if (continuation.isActive) {
                        continuation.resume(EitherLeft(AdLoadError("adUnit null", -1)))
                    }
                }
            }
            // EitherRight carries the loaded ad, and EitherLeft carries the AdLoadError built from
            // the SDK's message and code.
            when (ad) {
                is EitherRight -> {
                    AdLogger.log("load: onLoaded ", adUnitId, TAG)
                    val isd = ad.value
                    interstitialAd = isd
                    loadCallback?.onAdLoaded(this@InterstitialAdLoader)
                }

                is EitherLeft -> {
                    AdLogger.log("load: onLoaded ", adUnitId, TAG)
                    val error = ad.value
                    interstitialAd = null
                    loadCallback?.onAdLoadFailed(error)
                }
            }

        }
        // Returns immediately, so the outcome is reported only through loadCallback.
        return this
    }

    companion object {
        val TAG: String = InterstitialManager.TAG

    }
}
