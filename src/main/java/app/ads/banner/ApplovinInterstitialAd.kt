/*
 * Wraps an AppLovin MAX interstitial behind the FullScreenAd interface. loadAd creates and loads a
 * MaxInterstitialAd inside a coroutine that suspends until InterstitialLoadListener resumes it,
 * then stores or clears the ad and notifies the ClickOwner. showAd reuses whatever loadAd stored,
 * so showing before a successful load only reports a dismissal.
 */
package app.ads.banner

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import com.cem.admodule.enums.AdNetwork
import app.callbacks.AdListenerAdapter
import e3.AdLogger
import app.concurrent.HostActivity
import i9.launchScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import t5.AdLoadError
import either.Either
import either.EitherLeft
import either.EitherRight
import w5.FullScreenAd
import ads.ClickOwner
import ads.FullScreenAdCallback
import ads.InterstitialManager
import kotlin.coroutines.resume

class ApplovinInterstitialAd(adUnitId: String?) : FullScreenAd {

    private val adUnitId: String?
    var interstitialAd: MaxInterstitialAd? = null

    init {
        this.adUnitId = adUnitId

    }

    /**
     * Every path ends in exactly one outcome for the caller: either the ad is shown and its events
     * reach the listener through the adapter, or onAdDismissed fires at once.
     */
    override fun showAd(activity: Activity, listener: FullScreenAdCallback) {
        if (adUnitId != null && interstitialAd != null) {
            // The listener is swapped from the load listener to the show adapter just before
            // showing, so show events go to this caller's callback.
            interstitialAd?.setListener(AdListenerAdapter(listener, 1))
            if (interstitialAd?.isReady == true){
                interstitialAd?.showAd()
            }else{
                listener.onAdDismissed(AdNetwork.APPLOVIN)
            }
        } else {
            listener.onAdDismissed(AdNetwork.APPLOVIN)
        }
    }

    override fun loadAd(activity: Activity, adsListener: ClickOwner?): FullScreenAd {
        // An already loaded ad is reported synchronously and no coroutine is started.
        if (interstitialAd?.isReady == true) {
            adsListener?.onAdLoaded(this)
            return this
        }
        (activity as HostActivity).launchScope().launch {
            val result = suspendCancellableCoroutine<Either<AdLoadError, MaxInterstitialAd>> { continuation ->
                if (adUnitId != null && interstitialAd == null) {
                    interstitialAd = MaxInterstitialAd(adUnitId, activity)
                    interstitialAd?.setListener(InterstitialLoadListener(continuation, 1, this@ApplovinInterstitialAd))
                    interstitialAd?.loadAd()
                } else {
                    // An existing but unready ad also takes this branch, so it resolves as a
                    // failure and the field is cleared to null below.
                    if (continuation.isActive)
                        continuation.resume(EitherLeft(AdLoadError("unitId null", -1)))
                }
            }
            when (result) {
                is EitherRight -> {
                    AdLogger.log("load: onLoaded ", adUnitId, version)
                    interstitialAd = result.value
                    adsListener?.onAdLoaded(this@ApplovinInterstitialAd)
                }
                is EitherLeft -> {
                    AdLogger.log("load: onLoadFailed ", adUnitId, version)
                    // Clearing the field lets the next loadAd create a fresh MaxInterstitialAd.
                    interstitialAd = null
                    adsListener?.onAdFailedToLoad(result.value)
                }
            }
        }
        return this
    }

    companion object {
        /**
         * Read once when the class is first used and shared by every instance for logging.
         */
        val version = InterstitialManager.instance.versionName()
    }



}
