/*
 * Loads and shows a single ad for adUnitId. load launches a coroutine on i9.a_2.T(context) and
 * suspends until AdCallbackForwarder in kind 0 resumes it. The ad is then stored in interstitialAd
 * before the listener is notified. show needs both an id and a stored ad. It registers
 * AdEventListener in mode 1 with this loader; otherwise it reports onShowFailed.
 */
package app.ads

import android.app.Activity
import com.cem.admodule.enums.AdNetwork
import com.google.android.gms.ads.AdRequest
import either.Either
import either.EitherLeft
import either.EitherRight
import app.concurrent.l_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ads.ClickOwner
import ads.FullScreenAdCallback
import ads.InterstitialManager
import ads.api.AdLoadListener
import ads.api.AdShowListener
import ads.api.FullScreenAd
import ads.model.AdLoadError
import logging.AdLogger
import s8.a_2
import kotlin.coroutines.resume

class AdLoader(val adUnitId: String?) :
    FullScreenAd {
    /**
     * This field is reassigned when each load coroutine starts, so a newer load also receives the
     * results of an earlier load that is still pending.
     */
    var callback: AdLoadListener? = null;
    var errorCallback: AdShowListener? = null
    /** The name app/ads/AdEventListener variant 1 reads the show listener under. */
    val showCallback: AdShowListener? get() = errorCallback
    /**
     * Stays null until a load succeeds, and a failed load clears it, so a later show reports
     * onShowFailed.
     */
    var interstitialAd: a_2? = null
    override fun load(context: Activity, callback: ClickOwner): FullScreenAd {

        // context must also be an l_2, or this cast throws. load returns at once, and its results
        // arrive later through callback.
        i9.a_2.T(context as l_2).launch {
            this@AdLoader.callback = callback
            val result = suspendCancellableCoroutine<Either<AdLoadError, a_2>> { cont ->
                adUnitId?.let {
                    it.trim().let { unitId ->
                        AdRequest.Builder().build().let {
                            a_2.b(
                                context,
                                unitId,
                                it,
                                AdCallbackForwarder(cont, 0)
                            )
                        }

                    }
                } ?: kotlin.run {
                    // The id is trimmed before use. A null id fails at once with code -1, and no
                    // request is made.
                    if (cont.isActive) cont.resume(EitherLeft(AdLoadError("unitId null",
                        -1)))
                }
            }


            if (result is EitherLeft)
                result.value.let {
                    AdLogger.debug(
                        "load: onLoadFailed ",
                        adUnitId,
                        TAG
                    );
                    this@AdLoader.interstitialAd = null
                    this@AdLoader.callback?.onLoadFailed(it)


                }
            else
                (result as EitherRight<a_2>).value.let {
                    AdLogger.debug(
                        "load: onLoaded ",
                        adUnitId,
                        TAG
                    );
                    // The ad is stored before onLoaded, so show called from that callback finds
                    // it.
                    this@AdLoader.interstitialAd = it
                    this@AdLoader.callback?.onLoaded(this@AdLoader)

                }


        }
        return this
    }

    override fun show(context: Activity, callback: FullScreenAdCallback) {

       // errorCallback is set before the ad is checked, so with no ad the failure goes to this
       // call's callback.
       this@AdLoader.errorCallback = callback
       this@AdLoader.adUnitId?.let {
           this@AdLoader.interstitialAd?.let {
               this@AdLoader.errorCallback = callback
               // AdEventListener in mode 1 reads showCallback, which is the errorCallback assigned
               // above.
               it.c(AdEventListener(this@AdLoader, 1))
               try {
                   // An exception thrown from d(context) is only printed, so the caller's callback
                   // gets no onShowFailed for it.
                   this@AdLoader.interstitialAd?.d(context)
               } catch (e: Exception) {
                   e.printStackTrace()
               }
           } ?: this@AdLoader.errorCallback?.onShowFailed(AdNetwork.ADMOB)
       } ?: this@AdLoader.errorCallback?.onShowFailed(AdNetwork.ADMOB)
    }

    companion object {
        val TAG = InterstitialManager.tagSource.tag()
    }
}

/** The name app/ads/AdEventListener variant 1 gives this loader. */
typealias AdmobFullScreenAd = AdLoader
