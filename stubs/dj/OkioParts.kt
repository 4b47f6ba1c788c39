// Stand-ins for okio's internals under their R8 names, as net/zallario/BitmapScaler.kt uses them: a path (x_2: b()
// = its last segment; x_2.b = the separator), a buffer to write text into (g_2.Y), and the async-timeout queue
// (c_2: j = the queue's head, f = the next node, g = a node's deadline in System.nanoTime, h/i = the idle timeout in
// milliseconds/nanoseconds).
package dj

import java.util.concurrent.TimeUnit

class x_2(@JvmField val path: String) {
    fun b(): String = path.substringAfterLast(b)

    override fun toString(): String = path

    companion object {
        @JvmField val b: String = java.io.File.separator
    }
}

class g_2 {
    private val text = StringBuilder()

    fun Y(s: String): g_2 {
        text.append(s)
        return this
    }

    fun readUtf8(): String = text.toString().also { text.setLength(0) }
}

class c_2 {
    @JvmField var f: c_2? = null
    @JvmField var g: Long = 0L

    companion object {
        @JvmField var j: c_2? = null
        @JvmField val h: Long = TimeUnit.SECONDS.toMillis(60)
        @JvmField val i: Long = TimeUnit.MILLISECONDS.toNanos(h)
    }
}
