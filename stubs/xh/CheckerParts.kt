// Stand-ins for kotlin-reflect's new type checker parts under their R8 names, as net/zallario/BitmapScaler.kt names
// them: the captured type (j_2) and the type-constructor equality it implements (c_2).
package xh

abstract class j_2 : wh.o1_2()

interface c_2 {
    fun areEquivalent(first: wh.y0_2?, second: wh.y0_2?): Boolean
}
