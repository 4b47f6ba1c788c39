package dropbox

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dropbox.core.DbxException
import com.dropbox.core.v2.DbxClientV2
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.Metadata
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

typealias DropboxFileItem = Metadata
typealias DropboxFileEntry = FileMetadata

/** How a download ended. */
sealed class DownloadResult
data class DownloadSuccess(val file: File) : DownloadResult()
data class DownloadFailure(val exception: Exception) : DownloadResult()

/**
 * Downloads [file] into [path], or into the "Dropbox" folder of the app's external files when
 * [path] is empty, and asks the media scanner to index it. Errors come back as [DownloadFailure];
 * a partly written file is removed.
 */
fun downloadFile(path: String, context: Context, file: FileMetadata, client: DbxClientV2): DownloadResult {
    val dir = if (path.isEmpty()) File(context.getExternalFilesDir(null), "Dropbox") else File(path)
    if (!dir.exists() && !dir.mkdirs()) return DownloadFailure(RuntimeException("Unable to create directory: $dir"))
    if (!dir.isDirectory) return DownloadFailure(IllegalStateException("Download path is not a directory: $dir"))
    val target = File(dir, file.name)
    return try {
        val base = dir.canonicalPath.let { if (it.endsWith(File.separator)) it else it + File.separator }
        if (!target.canonicalPath.startsWith(base)) throw IOException("Invalid file name: ${file.name}")
        try {
            FileOutputStream(target).use { out -> client.files().download(file.pathLower, file.rev).download(out) }
        } catch (e: Exception) {
            target.delete()
            throw e
        }
        context.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").setData(Uri.fromFile(target)))
        DownloadSuccess(target)
    } catch (e: DbxException) {
        DownloadFailure(e)
    } catch (e: IOException) {
        DownloadFailure(e)
    }
}
