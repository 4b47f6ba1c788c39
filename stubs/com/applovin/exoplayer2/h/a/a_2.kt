// Stand-ins for ExoPlayer Bundleable types inside AppLovin's SDK (R8 names) whose bundle creators
// com.applovin.exoplayer2.a.h_2 calls; each restores an empty instance. No app code builds them.
package com.applovin.exoplayer2.h.a

import android.os.Bundle
import com.applovin.exoplayer2.g_2

class a_2 : g_2 {
    class a_3 : g_2 {
        companion object {
            @JvmStatic
            fun a(bundle: Bundle): g_2 = a_3()
        }
    }

    companion object {
        @JvmStatic
        fun a(bundle: Bundle): g_2 = a_2()
    }
}
