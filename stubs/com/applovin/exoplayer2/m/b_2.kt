// Stand-ins for ExoPlayer Bundleable types inside AppLovin's SDK (R8 names) whose bundle creators
// com.applovin.exoplayer2.a.h_2 calls; each restores an empty instance. No app code builds them.
package com.applovin.exoplayer2.m

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class b_2 : g_2 {
    companion object {
        @JvmStatic
        fun a(bundle: Bundle): g_2 = b_2()
    }
}

class o_2 : g_2 {
    companion object {
        @JvmStatic
        fun a(bundle: Bundle): g_2 = o_2()
    }
}
