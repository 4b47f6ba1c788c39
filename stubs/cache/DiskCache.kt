// Stands in for a disk LRU cache's cleanup (private in the library): files in a directory kept
// under a size.
package cache

import java.io.File
import java.io.IOException

class DiskCache(@JvmField val directory: File, @JvmField val maxSize: Long) {
    /** Deletes every cached file. */
    fun reset() {
        directory.listFiles()?.forEach { it.deleteRecursively() }
    }

    companion object {
        /** Deletes the oldest files until the cache is under its size. */
        @JvmStatic
        @Throws(IOException::class)
        fun compact(cache: DiskCache) {
            val files = cache.directory.listFiles() ?: throw IOException("not a directory: ${cache.directory}")
            var size = files.sumOf { it.length() }
            for (file in files.sortedBy { it.lastModified() }) {
                if (size <= cache.maxSize) break
                size -= file.length()
                if (!file.delete()) throw IOException("failed to delete $file")
            }
        }
    }
}
