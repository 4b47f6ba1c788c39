// Stand-ins for ExoPlayer's DRM types inside AppLovin's SDK (R8 names): the session reference
// (h_2.a_2, whose empty reference releases nothing) and the DRM event dispatcher (g_2.a_2).
package com.applovin.exoplayer2.d

class h_2 {
    interface a_2 {
        fun release()

        companion object {
            /** The empty reference's release. */
            @JvmStatic
            fun a() {}
        }
    }
}

class g_2 {
    interface a_2 {
        fun hI()
        fun hG()
        fun hH()
    }
}
