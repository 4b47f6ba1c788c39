// Stand-in for ExoPlayer's network-type observer inside AppLovin's SDK (R8 names): a(listener) hands
// the current network type to a listener (b_2); no listener is registered here.
package com.applovin.exoplayer2.l

class w_2 {
    class b_2

    companion object {
        @JvmStatic fun a(observer: w_2?, listener: b_2?) {}
    }
}
