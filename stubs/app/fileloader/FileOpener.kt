// Stand-in for Glide's FileLoader.FileOpener as R8 merged it into MediaLoaderFactory (untyped data).
package app.fileloader

import java.io.File

interface FileOpener {
    fun getDataClass(): Class<*>

    fun open(file: File): Any

    fun close(data: Any)
}
