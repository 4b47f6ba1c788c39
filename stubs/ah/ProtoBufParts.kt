// Stand-ins for kotlin-reflect's metadata protos under their R8 names, as net/zallario/BitmapScaler.kt uses them:
// the built-ins version reader (b1_2.o: the count of numbers, then the numbers, as ints), a package fragment
// (e0_2, whose parser k reads no fragments here: the parsed messages are kotlin-reflect's own) and the
// visibilities (f1_2).
package ah

import java.io.DataInputStream
import java.io.InputStream

object b1_2 {
    @JvmStatic fun o(stream: InputStream): bh.a_2 {
        val data = DataInputStream(stream)
        return bh.a_2(*IntArray(data.readInt()) { data.readInt() })
    }
}

class e0_2 : gh.p_2 {
    override fun isInitialized(): Boolean = true

    class Parser {
        fun b(input: gh.f_2, registry: gh.i_2): gh.p_2 = throw gh.t_2("Package fragments are not parsed here")
    }

    companion object {
        @JvmField val k = Parser()
    }
}

enum class f1_2 : gh.q_2 { INTERNAL, PRIVATE, PROTECTED, PUBLIC, PRIVATE_TO_THIS, LOCAL }
