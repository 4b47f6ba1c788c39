// Stand-ins for Glide's load types under their R8 names, as net/zallario/BitmapScaler.kt's Glide kinds name them:
// a cache key (i_2), the load options (m_2) and an encoder that writes data to a file (c_2.writeBuffer).
package u4

import java.io.File

interface i_2

class m_2

interface c_2 {
    fun writeBuffer(o: Any, file: File, options: m_2): Boolean
}
