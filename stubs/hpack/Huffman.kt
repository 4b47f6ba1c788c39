// Stand-in for the Huffman tables of OkHttp's HPACK (private in okhttp3.internal.http2.Huffman)
// that hpack.HpackWriter reads: each byte's code and its length in bits, worked out through
// OkHttp's own public encoder.
package hpack

import okio.Buffer
import okio.ByteString.Companion.toByteString
import okhttp3.internal.http2.Huffman as OkHttpHuffman

object Huffman {
    val CODES = IntArray(256)
    val CODE_LENGTHS = ByteArray(256)

    init {
        for (b in 0 until 256) {
            // Eight copies of one code fill whole bytes, so the encoded size in bytes is the
            // code's length in bits, and the first bits are the code.
            val sink = Buffer()
            OkHttpHuffman.encode(ByteArray(8) { b.toByte() }.toByteString(), sink)
            val encoded = sink.readByteString()
            var bits = 0L
            for (i in 0 until 8) {
                bits = bits shl 8 or (if (i < encoded.size) encoded[i].toLong() and 0xFF else 0L)
            }
            CODES[b] = (bits ushr (64 - encoded.size)).toInt()
            CODE_LENGTHS[b] = encoded.size.toByte()
        }
    }
}
