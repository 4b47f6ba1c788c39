// Stand-in for Glide's DiskLruCache (com.bumptech.glide:disklrucache keeps these members private) under the
// R8 name diskcache/CacheEntry.java uses; app/diskcache/DiskCacheEditor.kt names it lrucache.LruDiskCache.
// Only what the two files call: the directory, the value count and the end of an edit.
package diskcache

import app.diskcache.DiskCacheEditor
import java.io.File

open class CheckedItemAdapter(@JvmField val directory: File, @JvmField val valueCount: Int) {
    companion object {
        /** Ends the editor's edit: on success the dirty files become the clean ones, else they are dropped. */
        @JvmStatic
        fun completeEdit(cache: CheckedItemAdapter, editor: DiskCacheEditor, success: Boolean) {
            // Writes no journal line and tracks no size, unlike Glide's completeEdit, which
            // records CLEAN or REMOVE and trims over the limit.
            synchronized(cache) {
                val entry = editor.entry as CacheEntry
                check(entry.currentEditor === editor)
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && dirty.exists()) {
                        val clean = entry.cleanFiles[i]
                        clean.delete()
                        dirty.renameTo(clean)
                        entry.lengths[i] = clean.length()
                    } else {
                        dirty.delete()
                    }
                }
                entry.currentEditor = null
                if (success) entry.readable = true
            }
        }
    }
}
