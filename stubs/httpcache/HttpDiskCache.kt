// Stand-ins for OkHttp's DiskLruCache, its Entry and its FaultHidingSink as app/diskcache/DiskCacheEditor.kt
// (its kind 7, the OkHttp editor) reads them; OkHttp keeps those members internal. Nothing here builds a cache.
package httpcache

import app.diskcache.DiskCacheEditor
import java.io.File
import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

abstract class HttpDiskCache(@JvmField val valueCount: Int, @JvmField val fileSystem: Any) {
    /** Ends the editor's edit (commit when success, else abort). */
    abstract fun completeEdit(editor: DiskCacheEditor, success: Boolean)
}

class HttpCacheEntry(@JvmField val dirtyFiles: Array<File>) {
    @JvmField var currentEditor: DiskCacheEditor? = null
    @JvmField var readable = false
}

/** Hides write errors from the caller; the first one drops the editor's dirty files. */
class FaultHidingSink(private val editor: DiskCacheEditor, delegate: Sink) : ForwardingSink(delegate) {
    private var hasErrors = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            source.skip(byteCount)
            return
        }
        hide { super.write(source, byteCount) }
    }

    override fun flush() {
        if (!hasErrors) hide { super.flush() }
    }

    override fun close() = hide { super.close() }

    private fun hide(block: () -> Unit) {
        try {
            block()
        } catch (e: IOException) {
            hasErrors = true
            synchronized(editor.cache!!) { editor.discardFiles() }
        }
    }
}
