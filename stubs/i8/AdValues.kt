// Stand-ins for the Mobile Ads SDK's paid-event listener (m_2), paid value (g_2: micros, currency)
// and load error (k_2: code, message), under their R8 names.
package i8

interface m_2 {
    fun a(adValue: g_2)
}

class g_2(val b: Long, val d: String)

class k_2(val a: Int, val b: String)
