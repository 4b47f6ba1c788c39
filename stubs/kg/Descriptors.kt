// Stand-ins for kotlin-reflect's descriptors under their R8 names, as net/zallario/BitmapScaler.kt reads them: a
// type parameter's descriptor (x0: m = its reified flag) and a type alias's (g_2: g = its type constructor).
package kg

open class x0(@JvmField val m: Boolean)

open class g_2(@JvmField val g: wh.y0_2)
