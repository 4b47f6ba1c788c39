/*
 * Every callback switches on kind, and any value other than 0 or 1 takes the mode 2 path. Modes 0
 * and 1 reach the listener through safe calls, so a null listener drops their events. Mode 2
 * requires a non-null listener (!!), and its d and b first refresh the e2_2 payload through
 * refreshController.
 */
package app.ads

import android.os.RemoteException
import android.util.Log
import ads.api.BannerCallback
import app.admanager.AdManagerBannerCreator
import i8.c_2
import i8.h_2
import i8.k_2
import j8.b_2
import o8.e2_2
import o8.x1_2
import r8.g0_2

/**
 * Ad listener with three modes: 0 reports AdMob banner events to [listener],
 * 1 reports Ad Manager banner events to [listener], 2 forwards every event to
 * [delegate] while holding [listener] as the lock.
 */
class AdEventForwarder(val listener: Any?, var delegate: Any?, val payload: Any?, val kind: Int) : c_2() {

    /**
     * Builds mode 2 with a fresh lock and no delegate. Because delegate is a var, it can be set
     * later, and events that arrive before then are dropped by the safe call.
     */
    constructor(adHolder: e2_2) : this(Any(), null, adHolder, 2)

    /**
     * c is forwarded only in mode 2, and modes 0 and 1 ignore it.
     */
    override fun c() {
        if (kind == 2) {
            synchronized(listener!!) { (delegate as c_2?)?.c() }
        }
    }

    override fun d() {
        when (kind) {
            // In mode 0 the listener is notified first, and then the paid-event listener is
            // attached. That cast has no `?`, so a null payload throws at that point.
            0 -> {
                (listener as BannerCallback?)?.onLoaded(delegate as BannerViewCreator?, payload as h_2?)
                (payload as h_2).setOnPaidEventListener(androidx.core.app.h_2(payload, 1))
            }
            1 -> {
                (listener as BannerCallback?)?.onLoaded(delegate as AdManagerBannerCreator?, payload as b_2?)
            }
            else -> {
                (payload as e2_2).refreshController()
                // The payload is refreshed outside the lock before the delegate is notified. Only
                // d and b refresh; c, e, onAdClicked and a forward without refreshing.
                synchronized(listener!!) {
                    (delegate as c_2?)?.d()
                }
            }
        }
    }

    /**
     * Modes 0 and 1 pass only the b field to onFailed, while mode 2 passes the whole k_2.
     */
    override fun b(p0: k_2) {
        when (kind) {
            0 -> (listener as BannerCallback?)?.onFailed(p0.b)
            1 -> (listener as BannerCallback?)?.onFailed(p0.b)
            else -> {
                (payload as e2_2).refreshController()
                synchronized(listener!!) {
                    (delegate as c_2?)?.b(p0)
                }
            }
        }

    }
    /**
     * When i is null or m() throws RemoteException, info is null, and c.a is still called with
     * that null.
     */
    fun e2_2.refreshController() {
        val info: x1_2? = i?.let {
            try {
                it.m()
            } catch (e1: RemoteException) {
                g0_2.l("#007 Could not call remote method.", e1)
                null
            }
        }
        this.c.a(info)
    }
    override fun e() {
        when (kind) {
            0 -> {
                Log.d(BannerViewCreator.tagSource.tag(), "onAdOpened: ")
                (listener as BannerCallback?)?.onOpened()
            }
            1 -> {
                (listener as BannerCallback?)?.onOpened()
            }
            else -> {
                synchronized(listener!!) {
                    (delegate as c_2?)?.e()
                }
            }
        }

    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                (listener as BannerCallback?)?.onClicked()
            }
            1 -> {
                (listener as BannerCallback?)?.onClicked()
            }
            else -> {
                synchronized(listener!!) {
                    (delegate as c_2?)?.onAdClicked()
                }
            }
        }
    }


    override fun a() {
        when (kind) {
            0 -> {
                Log.d(BannerViewCreator.tagSource.tag(), "onAdClosed: ")
                (listener as BannerCallback?)?.onClosed()
            }
            1 -> {
                (listener as BannerCallback?)?.onClosed()
            }
            else -> {
                synchronized(listener!!) {
                    (delegate as c_2?)?.a()
                }
            }
        }

    }

    /**
     * g has only a mode 0 log line, so a mode 2 delegate never receives g.
     */
    override fun g() {
        when (kind) {
            0 -> {
                Log.d(BannerViewCreator.tagSource.tag(), "onAdSwipeGestureClicked: ")
            }
        }

    }
}
