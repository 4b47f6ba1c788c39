// Stand-in for OkHttp's FileSystem.SYSTEM as app/diskcache/DiskCacheEditor.kt deletes through it.
package files

import java.io.File
import java.io.IOException

class SystemFileSystem {
    fun delete(file: File) {
        if (!file.delete() && file.exists()) throw IOException("failed to delete $file")
    }
}
