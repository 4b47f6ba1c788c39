// Stand-in for okio's ByteString as app/nativelib/NativeLibraryLoader.kt's trie writer uses it (okio keeps
// the byte-array constructor and the cached utf8 text internal): the bytes, their count and one byte.
package bytes

class ByteSequence(private val data: ByteArray) {
    @JvmField var utf8: String? = null

    fun size(): Int = data.size

    fun byteAt(index: Int): Byte = data[index]
}
