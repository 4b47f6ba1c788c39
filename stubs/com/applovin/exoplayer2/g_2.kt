// Stand-in for ExoPlayer's Bundleable (inside AppLovin's SDK, R8 name g_2) and its Creator (a_2),
// which the R8 merge com.applovin.exoplayer2.a.h_2 implements; no app code builds ExoPlayer types.
package com.applovin.exoplayer2

import android.os.Bundle

interface g_2 {
    interface a_2<T : g_2> {
        fun fromBundle(bundle: Bundle): T
    }
}
