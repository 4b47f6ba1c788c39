/*
 * Bridges the SDK's interstitial load callbacks to a suspended coroutine. A failure resumes it
 * with EitherLeft holding the error message and code, and a success resumes it with EitherRight
 * holding the ad.
 */
package app.ads2

import adsdk.LoadAdError
import com.google.android.gms.internal.ads.pm
import either.Either
import either.EitherLeft
import either.EitherRight
import errors.AdLoadError
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class InterstitialLoadCallback(
    val continuation: CancellableContinuation<Either<AdLoadError, pm>>
) : com.bumptech.glide.d_2() {
    override fun x(p0: LoadAdError) {
        // A continuation that is cancelled or already resumed is left alone.
        if (continuation.isActive) {
            continuation.resume(EitherLeft(AdLoadError(p0.message, p0.code)))
        }
    }

    override fun y(p0: pm) {
        if (continuation.isActive) {
            continuation.resume(EitherRight(p0))
        }
    }

}
