/*
 * Shorter aliases for the SDK's file types and the download outcomes, and a download entry that
 * builds one downloader per call, calls its invokeSuspend directly with Unit and hands back its
 * raw result untyped.
 */
package dropbox

import android.content.Context
import app.download.DropboxFileDownloader
import binding.ActivityBinding
import com.dropbox.core.v2.files.FileMetadata
import com.dropbox.core.v2.files.Metadata
import kotlinx.coroutines.Dispatchers
import net.zallario.MultiHolder

/**
 * Any entry in a listing, file or folder; DropboxFileEntry is the file-only subtype.
 */
typealias DropboxFileItem = Metadata
typealias DropboxFileEntry = FileMetadata

/** How a download ended: app/download/DropboxFileDownloader.java's results. */
typealias DownloadSuccess = app.download.DownloadedFile
typealias DownloadFailure = app.download.ViewState

/**
 * DropboxDownloadTask's download: runs app/download/DropboxFileDownloader.java (the body of its
 * withContext block) with the client held as MultiHolder's kind 13 holds it, IO context and client.
 */
fun downloadFile(path: String, context: Context, file: FileMetadata, client: ActivityBinding): Any? =
    DropboxFileDownloader(path, context, file, MultiHolder(Dispatchers.IO, 13, client), null).invokeSuspend(Unit)
