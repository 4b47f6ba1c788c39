/*
 * Receives load results and forwards them by variant. Variant 0 serves AppOpenAdManager: it stores
 * the ad and load time on the manager and then tells a DelegatingAdCallback. Variant 1 passes
 * results and the extra string to a tf0. The two constructors fill the shared fields differently:
 * extra holds the manager in variant 0 and a string in variant 1, and object holds the callback or
 * the tf0.
 */
package app.ads

import android.os.RemoteException
import android.util.Log
import androidx.core.app.h_2
import com.google.android.gms.internal.ads.od_2
import com.google.android.gms.internal.ads.tf0
import i8.k_2
import o8.w2_2
import r8.g0_2
import java.util.Date

/** Load callback shared by the app-open manager (variant 0) and [tf0] (variant 1). */
class AppOpenLoadCallback : k8.a_2 {
    val variant: Int
    val adUnitId: String?
    val extra: Any?
    val `object`: Any?

    constructor(tf: tf0?, adUnitId: String?, extra: String?) : super() {
        this.variant = 1
        this.adUnitId = adUnitId
        this.extra = extra
        this.`object` = tf
    }

    constructor(manager: AppOpenAdManager?, callback: DelegatingAdCallback?, adUnitId: String?) : super() {
        this.variant = 0
        this.extra = manager
        this.`object` = callback
        this.adUnitId = adUnitId
    }

    /**
     * Variant 0 wraps the message in a NullPointerException, because AppOpenCallback.onAdFailed
     * takes that type.
     */
    override fun x(error: k_2) {
        when (this.variant) {
            0 -> {
                val adUnit = adUnitId
                val message = error.b
                Log.d(AppOpenAdManager.TAG, "onAdFailedToLoad admob: $adUnit $message")
                (`object` as adcore.AppOpenCallback?)?.onAdFailed(NullPointerException("Load open ad $message"))
            }
            else -> {
                (`object` as tf0).f4(tf0.e4(error), extra as String?)
            }
        }
    }

    override fun y(ad: od_2) {
        when (variant) {
            0 -> {
                Log.d(AppOpenAdManager.TAG, "onAdLoaded: app open")
                val manager = extra as AppOpenAdManager
                // ad and loadTime are stored before onAdLoaded, so the manager already holds the
                // ad inside that callback.
                manager.appOpenAd = ad
                manager.loadTime = Date().time
                (`object` as adcore.AppOpenCallback?)?.onAdLoaded(manager)
                val eventHandler = h_2(ad, 0)
                // A RemoteException here is logged and dropped; onAdLoaded has already run by
                // then.
                try {
                    ad.a.q0(w2_2(eventHandler))
                } catch (e: RemoteException) {
                    g0_2.l("#007 Could not call remote method.", e)
                }
            }
            else -> {
                (`object` as tf0).b4(ad, adUnitId, extra as String?)
            }
        }
    }
}
