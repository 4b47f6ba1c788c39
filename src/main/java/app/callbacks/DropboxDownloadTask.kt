/*
 * Downloads one Dropbox file off the main thread and reports the result through a toast and the
 * activity's file adapter. A client is built from the activity's session, downloadFile runs on the
 * IO dispatcher, and this function then resumes on the caller's context to update the adapter row
 * at position.
 */
package app.callbacks

import android.content.Context
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity
import app.ui.showToast
import client.DropboxClient
import dropbox.DownloadFailure
import dropbox.DownloadSuccess
import dropbox.downloadFile
import files.DropboxFileEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DropboxDownloadTask(activity: DropboxActivity, file: DropboxFileEntry, path : String, position : Int) {
    val session = activity.dropboxSession
    // The !! throws before any download starts if the factory's config() yields null.
    val client = DropboxClient(session.clientFactory.value.config()!!, session.account.token)
    val applicationContext: Context = activity.applicationContext
    val result = withContext(Dispatchers.IO) {
        downloadFile(path, applicationContext, file, client)
    }
    when(result){
        is DownloadFailure->{
            activity.showToast(String.format(activity.getString(R.string.notify_download_failed), file.name))
            // On failure the state is cleared to null; on success it is set to false, and in both
            // cases only the row at position is redrawn.
            activity.fileAdapter.downloadState = null
            activity.fileAdapter.notifyItemChanged(position)
            android.support.v4.media.d_2.w("cannot download file dropbox: ", result.exception.message, "Error")
        }
        is DownloadSuccess -> {
            activity.fileAdapter.downloadState=false
            activity.fileAdapter.notifyItemChanged(position)
            activity.showToast(String.format(activity.getString(R.string.notify_download_success), file.name))
        }

    }

}
