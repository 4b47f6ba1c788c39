// Stand-ins for Glide's bitmap pool strategy and its size/config key (package-private in Glide) as
// net/zallario/MultiHolder.kt implements and fills them.
package bitmappool

import android.graphics.Bitmap

interface PoolStrategy {
    fun onBitmapReady(bitmap: Bitmap)
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap?
    fun getBitmapKey(width: Int, height: Int, config: Bitmap.Config?): String
    fun getBitmapSize(bitmap: Bitmap): Int
    fun getBitmapDescription(bitmap: Bitmap): String
    fun removeLast(): Bitmap?
}

class SizeConfigKey {
    var width = 0
    var height = 0
    var config: Bitmap.Config? = null

    override fun equals(other: Any?) =
        other is SizeConfigKey && other.width == width && other.height == height && other.config == config

    override fun hashCode() = (width * 31 + height) * 31 + (config?.hashCode() ?: 0)
}
