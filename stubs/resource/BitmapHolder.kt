// Stand-in for Glide's BitmapResource as app/core/MultiHolder.kt wraps a drawable's bitmap for its encoder.
package resource

import android.graphics.Bitmap
import engine.ResourceHandle
import pool.BitmapRecycler

class BitmapHolder(private val bitmap: Bitmap, @JvmField val pool: BitmapRecycler?) : ResourceHandle {
    override fun get(): Any? = bitmap
}
