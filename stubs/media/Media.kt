// Glide's buffered stream under the name net/zallario/MultiHolder.kt uses, and a stand-in for Glide's
// animated-drawable resource (private in Glide's AnimatedImageDecoder).
package media

import android.graphics.drawable.Drawable

typealias BufferedStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream

class DrawableHolder(@JvmField val drawable: Drawable, @JvmField val kind: Int)
