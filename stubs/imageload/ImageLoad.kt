// Stand-ins for Glide's image-header reader callbacks (private in Glide's ImageHeaderParserUtils) and
// names of Glide's public Key and Options, as net/zallario/MultiHolder.kt uses them.
package imageload

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.InputStream

typealias CacheKey = com.bumptech.glide.load.Key
typealias DecodeOptions = com.bumptech.glide.load.Options

interface StreamReader {
    fun read(stream: InputStream, pool: ArrayPool): Int
}

interface StreamDecoder {
    fun decodeStream(reader: StreamReader): Int
}
