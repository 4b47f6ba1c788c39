package app.download

import java.io.File

/** How DropboxFileDownloader's download failed (DropboxDownloadTask's `DownloadFailure`). */
class ViewState(@JvmField val exception: Exception)

/** The file DropboxFileDownloader saved (DropboxDownloadTask's `DownloadSuccess`). */
class DownloadedFile(@JvmField val file: File)
