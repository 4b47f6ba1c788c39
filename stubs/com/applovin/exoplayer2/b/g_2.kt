// Stand-in for ExoPlayer's audio renderer event dispatcher inside AppLovin's SDK (R8 names); its posted
// decoder-released event (b) has no listener here.
package com.applovin.exoplayer2.b

class g_2 {
    class a_2 {
        companion object {
            @JvmStatic fun b(dispatcher: a_2?, decoderName: String?) {}
        }
    }
}
