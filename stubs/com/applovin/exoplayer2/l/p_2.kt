// Stand-ins for ExoPlayer's utility types inside AppLovin's SDK (R8 names): a consumer (p_2.b_2),
// the listener set's iteration-finished event (h_2) and its flag set (m_2), as
// com.applovin.exoplayer2.a.h_2 implements them.
package com.applovin.exoplayer2.l

class p_2 {
    fun interface b_2<T> {
        fun accept(o: T)
    }
}

interface h_2<T> {
    fun invoke(o: T, flags: m_2)
}

class m_2(@JvmField val flags: Set<Int> = emptySet())
