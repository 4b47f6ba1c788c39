// Stand-in for Glide's key pool (package-private BaseKeyPool) that hands net/zallario/MultiHolder.kt
// size/config keys.
package pool

import bitmappool.SizeConfigKey

class KeyPool(@JvmField val kind: Int) {
    /**
     * Always a new key in this stub, and kind is ignored; Glide's key pool hands back keys that
     * were offered to it before making one.
     */
    fun obtain(): Any = SizeConfigKey()
}
