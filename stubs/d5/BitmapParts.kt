// Stand-ins for Glide's bitmap decoding parts under their R8 names, as net/zallario/BitmapScaler.kt uses them: a
// media source reading from a ByteBuffer (d0_2), the media initializer (o_2) and the decode callbacks (e0_2).
package d5

import android.graphics.Bitmap
import android.media.MediaDataSource
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import java.nio.ByteBuffer

class d0_2(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, dest: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        // Reads a duplicate, so the buffer's position stays put; Glide's source moves the buffer
        // itself.
        val view = buffer.duplicate()
        view.position(position.toInt())
        val count = minOf(size, view.remaining())
        view.get(dest, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}

interface o_2 {
    fun setDataSourceFromBuffer(extractor: MediaExtractor, o: Any)
    fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any)
}

interface e0_2 {
    fun onBitmapReleased(bitmap: Bitmap, pool: x4.c_2)
}
