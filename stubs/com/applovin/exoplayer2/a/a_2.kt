// Stand-in for ExoPlayer's analytics collector (inside AppLovin's SDK, R8 names a_2 / b_2): the
// listener call that h_2's iteration-finished kind makes. No app code registers a listener.
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.l.m_2

interface b_2 {
    fun onEvents(flags: m_2)
}

object a_2 {
    @JvmStatic
    fun i0(listener: b_2, flags: m_2) = listener.onEvents(flags)
}
