/*
 * Delivers the outcome of a load callback to one of two targets, chosen by kind. With kind 0,
 * `any` is a suspended coroutine that resumes with an Either. With any other kind, `any` is a j_2
 * whose d receives the outcome. y sends a loaded ad through handleLoaded, and x handles failures.
 */
package app.ads

import android.os.RemoteException
import ads.model.AdLoadError
import com.google.android.gms.internal.ads.pm
import either.Either
import either.EitherLeft
import either.EitherRight
import i8.k_2
import k8.a_2
import kotlinx.coroutines.CancellableContinuation
import o8.w2_2
import r8.g0_2
import kotlin.coroutines.resume

/**
 * Each callback casts `any` according to kind, so pairing a kind with the wrong object type throws
 * ClassCastException.
 */
class AdCallbackForwarder(val any: Any, val kind: Int) : a_2() {
    override fun y(p0: Any?) {
        handleLoaded(p0 as s8.a_2)
    }

    override fun x(p0: k_2) {
        when (kind) {
            0 -> {
                any as CancellableContinuation<Either<AdLoadError, s8.a_2>>
                // isActive prevents resuming a continuation that was cancelled or already resumed,
                // since resuming it again would throw.
                if (any.isActive) any.resume(
                    EitherLeft(
                        AdLoadError(
                            p0.b,
                            p0.a
                        )
                    )
                )


            }
            else -> {
                any as com.google.android.ads.mediationtestsuite.utils.j_2
                any.d.b(p0)
            }
        }
    }

    fun handleLoaded(ad: s8.a_2) {
        when (kind) {

            0 -> {
                any as CancellableContinuation<Either<AdLoadError, s8.a_2>>
                if (any.isActive) {
                    with(ad as pm) {
                        try {
                            // The revenue listener is attached before resume, so it is already in
                            // place when the caller receives the ad. A RemoteException is only
                            // logged, and the load still succeeds.
                            c?.w1(w2_2((AdRevenueTracker(ad))))
                        } catch (e: RemoteException) {
                            g0_2.l("#007 Could not call remote method.", e)
                        }
                    }
                    any.resume(EitherRight(ad))
                }
            }
            else -> {

                any as com.google.android.ads.mediationtestsuite.utils.j_2
                // The ad is stored in g before d.d() is called, so g already holds it during that
                // call.
                any.g = ad
                any.d.d()
            }

        }
    }
}
