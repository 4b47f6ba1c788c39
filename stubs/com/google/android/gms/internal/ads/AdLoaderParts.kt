// Stand-ins for the Mobile Ads SDK's internals under their R8 names, as net/zallario/BitmapScaler.kt's ad-loader,
// header and CSI kinds use them. Nothing connects, loads or reports: the ad config (ae_2), the ad-loader builder over a
// client holder (ce_2), the client's connection callbacks (my), the client itself (zd_2; connecting does nothing), an
// HTTP header (f8_2: a = name, b = value), the CSI configuration (tq: b = context, c = parameters, d = AFMA version,
// e = ad unit), the CSI flag (ai_2.c; l = its value, off), the CSI task
// (ua_2; there is nothing to send) and the CSI parameter values (eh_2.b/c).
package com.google.android.gms.internal.ads

import android.content.Context
import android.os.Looper

class ae_2

class ce_2(@JvmField val holder: m8_2)

class my(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, kind: Int)

class zd_2(@JvmField val context: Context, @JvmField val looper: Looper, @JvmField val callbacks: my,
           @JvmField val failedListener: n20, kind: Int) : d9.e_2 {
    override fun i() {}
}

class f8_2(@JvmField val a: String, @JvmField val b: String)

class tq(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)

class ai_2(private val value: Any?) {
    fun l(): Any? = value

    companion object {
        @JvmField val c = ai_2(false)
    }
}

class ua_2(@JvmField val target: Any?, kind: Int) : Runnable {
    override fun run() {}
}

object eh_2 {
    @JvmField val b = Any()
    @JvmField val c = Any()
}
