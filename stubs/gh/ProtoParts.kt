// Stand-ins for kotlin-reflect's shaded protobuf runtime under its R8 names, as net/zallario/BitmapScaler.kt's
// built-ins loader uses it: the extension registry (i_2), a coded input over a stream (f_2: a checks that the
// last tag read was the given one), a message (p_2), the parse error with its partial message (t_2.a), and an
// enum value and the number-to-value map (q_2, r_2).
package gh

import java.io.IOException
import java.io.InputStream

class i_2

class f_2(@JvmField val input: InputStream) {
    @JvmField var lastTag = 0

    fun a(value: Int) {
        if (lastTag != value) throw t_2("Protocol message end-group tag did not match expected tag.")
    }
}

interface p_2 {
    fun isInitialized(): Boolean
}

class t_2(message: String?) : IOException(message) {
    @JvmField var a: p_2? = null
}

interface q_2

interface r_2 {
    fun mapVisibility(i: Int): q_2?
}
