// Stand-ins for ExoPlayer Bundleable types inside AppLovin's SDK (R8 names) whose bundle creators
// com.applovin.exoplayer2.a.h_2 calls; each restores an empty instance. No app code builds them.
package com.applovin.exoplayer2.j

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class c_2 {
    class c_3 : g_2 {
        companion object {
            @JvmStatic
            fun b(bundle: Bundle): g_2 = c_3()
        }
    }

    class e_2 : g_2 {
        companion object {
            @JvmStatic
            fun a(bundle: Bundle): g_2 = e_2()
        }
    }
}

class i_2 : g_2 {
    companion object {
        @JvmStatic
        fun a(bundle: Bundle): g_2 = i_2()
    }
}
