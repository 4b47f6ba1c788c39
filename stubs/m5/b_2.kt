// Stand-in for Glide's ByteBufferUtil under its R8 name m5.b_2: d writes the buffer's bytes to the file.
package m5

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer

object b_2 {
    @JvmStatic fun d(buffer: ByteBuffer, file: File) {
        // Unlike Glide's toFile, which rewinds and consumes the caller's buffer and then forces
        // the channel, this writes a duplicate and never forces.
        val view = buffer.duplicate()
        view.position(0)
        RandomAccessFile(file, "rw").use { it.channel.write(view) }
    }
}
