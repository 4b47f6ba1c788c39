// Glide's LRU cache under the name net/zallario/MultiHolder.kt uses, and a stand-in for Glide's Util
// (its hex buffer and digits are private in Glide) with the members MultiHolder reads.
package util

import android.graphics.Bitmap
import com.bumptech.glide.util.Util

typealias SizedCache = com.bumptech.glide.util.LruCache<Any, Any>

object CommonUtils {
    @JvmField val hexDigits = "0123456789abcdef".toCharArray()
    @JvmField val hexBuffer = CharArray(64)

    @JvmStatic
    fun bitmapByteSize(bitmap: Bitmap): Int = Util.getBitmapByteSize(bitmap)
}
