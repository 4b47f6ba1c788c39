// Stand-in for ExoPlayer's video renderer event dispatcher inside AppLovin's SDK (R8 names); its posted
// events (j with a video size, d, b) have no listener here.
package com.applovin.exoplayer2.m

class n_2 {
    class a_2 {
        companion object {
            @JvmStatic fun j(dispatcher: a_2?, size: o_2?) {}

            @JvmStatic fun d(dispatcher: a_2?, error: Exception?) {}

            @JvmStatic fun b(dispatcher: a_2?, decoderName: String?) {}
        }
    }
}
