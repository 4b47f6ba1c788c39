// Stand-ins for the Mobile Ads SDK's copy of ExoPlayer's extractor types under their R8 names, as
// net/zallario/BitmapScaler.kt's extractor kinds name them: the extractor output (d0_2: u = a track, r = the tracks
// are done, t = the seek map), a track output (i1_2) and one that drops what it gets (m0_2), a position adjuster
// (z4_2.q), and two interfaces it implements without calling a member (p0_2, lf1).
package com.google.android.gms.internal.ads

interface d0_2 {
    fun u(id: Int, type: Int): i1_2
    fun r()
    fun t(seekMap: c1_2)
}

interface i1_2

class m0_2 : i1_2

interface z4_2 {
    fun q(l: Long): Long
}

interface p0_2

interface lf1
