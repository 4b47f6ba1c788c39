// Stand-ins for kotlin-reflect's member scopes under their R8 names, as net/zallario/BitmapScaler.kt's scope kinds
// build them: the scope type (m_2), the empty scope (l_2.b), a chain of scopes (b_2: c = its members) and the
// scope over an intersection type (v_2, wrapping one scope).
package ph

interface m_2

object l_2 : m_2 {
    @JvmField val b: m_2 = this
}

class b_2(@JvmField val debugName: String, @JvmField val c: Array<m_2>) : m_2

class v_2(@JvmField val scope: m_2) : m_2
