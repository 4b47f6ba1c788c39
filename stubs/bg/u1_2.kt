// Stand-in for kotlin-reflect's scope list helper under its R8 name bg.u1_2.t: the scopes that are not the empty one.
package bg

object u1_2 {
    @JvmStatic fun t(scopes: List<ph.m_2>): di.f_2<ph.m_2> {
        val result = di.f_2<ph.m_2>()
        for (scope in scopes) if (scope !== ph.l_2.b) result.add(scope)
        return result
    }
}
