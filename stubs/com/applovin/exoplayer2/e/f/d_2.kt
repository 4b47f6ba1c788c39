// Stand-in for ExoPlayer's MP3 extractor inside AppLovin's SDK (R8 name d_2): the ID3 frames it
// needs, COMM and MLLT (any ID3v2.2 frame starting "COM"/"MLL").
package com.applovin.exoplayer2.e.f

object d_2 {
    @JvmStatic
    fun b(version: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean =
        (id0 == 'C'.code && id1 == 'O'.code && id2 == 'M'.code && (id3 == 'M'.code || version == 2)) ||
            (id0 == 'M'.code && id1 == 'L'.code && id2 == 'L'.code && (id3 == 'T'.code || version == 2))
}
