// Stand-in for ExoPlayer's ID3 decoder inside AppLovin's SDK (R8 name g_2): its frame predicate
// (a_2) and the predicate that decodes no frames (d).
package com.applovin.exoplayer2.g.e

class g_2 {
    fun interface a_2 {
        fun evaluate(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
    }

    companion object {
        @JvmStatic
        fun d(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = false
    }
}
