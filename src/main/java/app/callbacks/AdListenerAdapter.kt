/*
 * Delivers ad-load results and AppLovin MAX display events to one of two kinds of receiver, chosen
 * by the handler int. For load results, handler 0 resumes a PreviewActivity and any other value
 * runs target as an optional no-argument function. For MAX events, handler 0 reports to a
 * MaxAdController's listener and any other value to an AdEventListener. Each instance therefore
 * serves one role, and a target of the wrong type makes the cast throw.
 */
package app.callbacks

import app.ads.banner.MaxAdController
import app.ads.callback.AdEventListener
import app.ads.callback.AdLoadCallback
import app.ads.callback.LoadedAd
import app.ads.error.AdLoadError
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import com.cem.admodule.enums.AdNetwork

class AdListenerAdapter(
    private val target: Any?,
    private val handler: Int,
) : AdLoadCallback, MaxAdListener {
    /**
     * Failure and success take the same path, so the follow-up runs whether or not an ad arrived.
     * Only the non-zero handler tolerates a null target.
     */
    override fun onLoadFailed(error: AdLoadError) {
        when (handler) {
            0 -> PreviewActivity.continueAfterAd(target as PreviewActivity)
            else -> (target as Function0<*>?)?.invoke()
        }
    }

    override fun onLoadSuccess(ad: LoadedAd) {
        when (handler) {
            0 -> PreviewActivity.continueAfterAd(target as PreviewActivity)
            else -> (target as Function0<*>?)?.invoke()
        }
    }

    override fun onAdClicked(ad: MaxAd) {
        when (handler) {
            0 -> (target as MaxAdController).listener?.onAdClicked()
            else -> (target as AdEventListener?)?.onAdClicked()
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        when (handler) {
            // The controller path reports the error message, while the other path reports the
            // numeric code as text.
            0 -> (target as MaxAdController).listener?.onAdShowFailed(error.message)
            else -> (target as AdEventListener?)?.onAdShowFailed(error.code.toString())
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        when (handler) {
            0 -> (target as MaxAdController).listener?.onAdShowed(AdNetwork.APPLOVIN)
            else -> (target as AdEventListener?)?.onAdShowed(AdNetwork.APPLOVIN)
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        when (handler) {
            0 -> {
                val bridge = target as MaxAdController
                // This is cleared before dismissal is reported, so code run from the listener
                // already sees maxAd as null.
                bridge.maxAd = null
                bridge.listener?.onAdDismissed(AdNetwork.APPLOVIN)
            }
            else -> (target as AdEventListener?)?.onAdDismissed(AdNetwork.APPLOVIN)
        }
    }

    /**
     * MAX load events are ignored here; loads are acted on only through onLoadFailed and
     * onLoadSuccess.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = Unit

    override fun onAdLoaded(ad: MaxAd) = Unit
}
