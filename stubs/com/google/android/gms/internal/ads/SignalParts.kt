// Stand-ins for the Mobile Ads SDK's signal loader parts as app/database/AdsLoader and StatsCollector use them
// (R8 names): the signals message (x9_2) and its sources (dx0, bx0, cx0), the loader's calls (ax0) and failure
// listener (m10), its config (ww0) and version info (xw0), video (sb_2), uptime (jb_2) and request (c0_2)
// counters, an ad loader (aq), its source (wn) and a provider (g81). No ad loads, and nothing is sent.
package com.google.android.gms.internal.ads

import app.database.AdsLoader
import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.Callable

class x9_2 {
    @JvmField var version: Any? = null
    @JvmField var deviceId: Any? = null
    @JvmField var deviceIdType = 0
    @JvmField var optOut: Any? = null

    fun u0(): Any? = version
    fun t0(): Any? = deviceId
    fun h0(): Int = deviceIdType
    fun e0(): Any? = optOut
}

abstract class dx0 {
    private val signals = x9_2()

    open fun b(): x9_2 = signals
}

class bx0 : dx0()

class cx0 : dx0()

/** Kind 0 loads the signals, kind 1 the IDs, each from the loader's source. */
class ax0(val loader: AdsLoader, val kind: Int) : Callable<Any?> {
    override fun call(): Any? = ((if (kind == 0) loader.signalProvider else loader.idProvider) as dx0).b()
}

class m10(val owner: Any?, val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        android.util.Log.w("Ads", "Signal load failed", e)
    }
}

class ww0

class xw0(@JvmField val a: Any?, @JvmField val b: Boolean, @JvmField val c: Any?)

class sb_2 {
    @JvmField var a = 0L
    @JvmField var b = 0L
    @JvmField var c = -1L
    @JvmField var d = false
}

class jb_2(@JvmField val a: Any?)

class c0_2 {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Any? = null
}

class aq

class wn

interface g81
