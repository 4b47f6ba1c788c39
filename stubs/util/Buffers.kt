// Stand-in for Glide's ByteBufferUtil.rewind as app/core/MultiHolder.kt calls it.
package util

import java.nio.ByteBuffer

object Buffers {
    @JvmStatic
    fun rewind(buffer: ByteBuffer?) {
        buffer?.rewind()
    }
}
