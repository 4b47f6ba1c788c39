// Stand-in for Flurry's file helper (com.flurry.android:analytics, not served): makes a file's parent folder.
package fileutil

import java.io.File

object FileUtils {
    @JvmStatic
    fun ensureParentDir(file: File): Boolean = file.parentFile?.let { it.isDirectory || it.mkdirs() } ?: true
}
