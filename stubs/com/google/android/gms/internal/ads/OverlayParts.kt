// Stand-ins for the Mobile Ads SDK's overlay internals (R8 names) that app/ads/overlay/OverlayTask.java
// reads when it opens an ad's overlay: f90 the opener, v40 its optional callback, nz the ad host (P
// hands out its overlay listener d90), kx/tx the ad's controller, kl the stored overlay state, os0/rs0
// the ad response, xs0 the request, yu the click listener, gj0 the event tracker. No ad loads here,
// so nothing makes them.
package com.google.android.gms.internal.ads

import android.content.Context

interface f90 {
    fun j(immersiveMode: Boolean, context: Context, callback: v40?)
}

interface v40 {
    fun o()
}

interface d90

interface gj0

interface yu

interface tx

interface kx {
    fun f1(enabled: Boolean)
}

abstract class nz(@JvmField val P: ListenerSource) {
    fun interface ListenerSource {
        fun d(): d90?
    }
}

abstract class kl {
    @JvmField var b = false
    @JvmField var c = 0f

    abstract fun a(defaultValue: Boolean): Boolean
}

class rs0 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
}

class os0 {
    @JvmField var O = false
    @JvmField var Q = 0
    @JvmField var B: String? = null
    @JvmField var s = rs0()
    @JvmField var i0 = false
}

class xs0 {
    @JvmField var f: String? = null
}
