// Stand-ins for Glide's loading interfaces as app/core/MultiHolder.kt implements them under R8 shapes:
// Options (EncodeOptions), ImageHeaderParser and its Reader, and a resource encoder whose strategy is an int.
package load

import java.io.File
import java.nio.ByteBuffer
import pool.BufferPool

open class EncodeOptions

interface HeaderParser {
    fun getOrientation(buffer: ByteBuffer, pool: BufferPool?): Int
}

interface HeaderReader {
    fun read(parser: HeaderParser): Int
}

interface ResourceWriter {
    fun getEncodeStrategy(options: EncodeOptions): Int

    fun encode(data: Any?, file: File, options: EncodeOptions): Boolean
}
