/*
 * Bridges MaxInterstitialAd's load callbacks into a suspended coroutine as an Either: Right with
 * the owner's interstitial, Left with an AdLoadError.
 */
package app.ads.banner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import either.Either
import either.EitherLeft
import either.EitherRight
import kotlinx.coroutines.CancellableContinuation
import t5.AdLoadError
import kotlin.coroutines.resume

/**
 * Resumes ApplovinInterstitialAd's load (kind 1) once: with its interstitial when it loads, with the
 * error's message and code when it fails. Show events are not its concern.
 */
class InterstitialLoadListener(
    private val continuation: CancellableContinuation<Either<AdLoadError, MaxInterstitialAd>>,
    private val kind: Int,
    private val owner: ApplovinInterstitialAd,
) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        // Checking isActive skips a continuation already resumed or cancelled, so a second load
        // callback does not resume it twice. The value is owner.interstitialAd, not the MaxAd
        // argument.
        if (continuation.isActive) continuation.resume(EitherRight(owner.interstitialAd))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // The failure keeps the SDK's message and numeric code unchanged.
        if (continuation.isActive) continuation.resume(EitherLeft(AdLoadError(error.message, error.code)))
    }

    override fun onAdDisplayed(ad: MaxAd) = Unit

    override fun onAdHidden(ad: MaxAd) = Unit

    override fun onAdClicked(ad: MaxAd) = Unit

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = Unit
}
