/*
 * Handles a tap on one entry of a Dropbox listing. It logs an analytics event, records the tapped
 * item and position on the activity, then branches on the entry type. For a file, it looks in the
 * app's external "Dropbox" folder for a local file with the same name and, if one is found, queues
 * it into the playlist as a local song. It then marks the adapter row as downloading and starts a
 * download, first checking write-storage permission on older Android versions. For a folder, it
 * moves the activity's current path into that folder and reloads the listing.
 */
package app.callbacks

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import app.ui.createSongEntity
import app.utils.CollectionUtils
import app.utils.DropboxFileEntry
import app.utils.DropboxFileItem
import app.utils.DropboxFolderEntry
import state.PlaylistActions
import app.utils.ResourceHolder
import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity
import java.io.File
import kotlin.random.Random

/**
 * Implemented as a function type, so an instance can be passed wherever a (DropboxFileItem, Int)
 * -> Unit callback is expected.
 */
public class DropboxFileClickHandler(private val activity: DropboxActivity) : (DropboxFileItem, Int) -> Unit {
    override fun invoke(file: DropboxFileItem, index: Int) {
        val analytics = activity.analyticsHelper().firebaseAnalytics
        val bundle = Bundle()
        bundle.putString("item_dropbox", "item_dropbox")
        analytics.logEvent("click_item_dropbox", bundle)
        // The selection is recorded before branching, so it is set for folder taps as well as file
        // taps.
        activity.selectedItem = file
        activity.selectedPosition = index
        if (file is DropboxFileEntry) {
            val outFile = File(activity.applicationContext.getExternalFilesDir(null), "Dropbox")
            // The mkdir result is ignored; if the folder still does not exist, listFiles below
            // returns null.
            if (!outFile.exists()) outFile.mkdir()
            val files = outFile.listFiles()
            // When listFiles returns null, nothing more happens for this file: no playlist insert,
            // no row update and no download.
            if (files != null) {
                for (localFile in files) {
                    if (localFile.name == file.name) {
                        // The song id is random and is not checked against ids already in the
                        // playlist.
                        val songId = Random.nextLong()
                        activity.sourcePlayingViewModel.value.setSource("LOCAL")
                        // createSongEntity may return null, in which case nothing is inserted, but
                        // the source has already been switched to LOCAL.
                        activity.createSongEntity(songId, localFile)?.let {
                            activity.playlistViewModel.insertSongs(
                                PlaylistActions,
                                CollectionUtils.toList(com.bumptech.glide.c_2.i(it))
                            )
                        }
                        // Only the first file whose name matches is queued.
                        break
                    }
                }

                // This runs whether or not a local copy matched, so a matched file is both queued
                // and downloaded.
                activity.adapter.downloadState = true
                activity.adapter.notifyItemChanged(index)
                // Above API 29 (Q), the download starts with no permission check. On API 29 and
                // below, it starts only if WRITE_EXTERNAL_STORAGE is already granted.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) DropboxActivity.downloadFile(
                    activity,
                    file,
                    index
                )
                else {
                    if (ResourceHolder.checkPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        DropboxActivity.downloadFile(activity, file, index)
                    } else {
                        // Without the permission, only the request is launched and no download
                        // starts here, although the row has already been flagged as downloading.
                        val launcher = activity.permissionLauncher
                        launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
        } else if (file is DropboxFolderEntry) {
            // Folder taps only change the browsed path and reload it; download state is left
            // untouched.
            activity.currentPath = file.pathLower
            activity.loadFolder()
        }
    }
}
