/*
 * Routes values from the Dropbox screen's flows into the activity's UI, and the mode decides how
 * each value is cast and handled. A theme number restyles the background and header. A Metadata
 * list is filtered down to media files and folders and pushed into the adapter. A file state
 * either starts collecting the file list or is passed on as an error. Each value is cast without a
 * check, so a value of the wrong type for the mode throws ClassCastException.
 */
package app.callbacks

import android.os.Build
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.reponse.FileState
import com.elmeza.volume.booter.equalizer.data.model.reponse.ListSongDataResult
import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity
import com.dropbox.core.v2.files.FolderMetadata
import com.dropbox.core.v2.files.Metadata
import kotlinx.coroutines.flow.FlowCollector
import state.FileStateError
import state.FileStateSuccess
import state.ListSongEdit
import state.PlaylistActions
import utils.CollectionUtils

/**
 * Collector for the flows of [DropboxActivity]; [mode] selects what is handled:
 * 0 theme changes, 1 the Dropbox file list, 2 the file loading state, otherwise imported songs.
 */
class DropboxActionHandler(
    private val activity: DropboxActivity,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val state = value as Int
                // The adapter gets every theme number, even one outside 6 to 10, which leaves the
                // background unchanged.
                activity.adapter.setMode(state)
                when (state) {
                    6 -> activity.binding.root.background = ContextCompat.getDrawable(activity, R.drawable.bg_gradient_black)
                    // Theme 7 is the only light theme: it makes the status bar icons dark and
                    // tints the back button and title dark, and no other branch here resets them.
                    7 -> {
                        val window = activity.window
                        val root = activity.binding.root
                        // Below API 30 the light status bar is set through the decor view flag;
                        // from API 30 the insets controller sets it.
                        if (Build.VERSION.SDK_INT < 30) {
                            val decorView = window.decorView
                            decorView.systemUiVisibility =
                                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        } else {
                            WindowInsetsControllerCompat(window, root).isAppearanceLightStatusBars = true
                        }
                        activity.binding.root.background = ContextCompat.getDrawable(activity, R.drawable.bg_gradient_white)
                        val header = activity.binding.header
                        header.btnBack.setColorFilter(ContextCompat.getColor(activity, R.color.black1D1E20))
                        header.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.black1D1E20))
                    }
                    8 -> activity.binding.root.background = ContextCompat.getDrawable(activity, R.drawable.bg_brick)
                    9 -> activity.binding.root.background = ContextCompat.getDrawable(activity, R.drawable.bg_gradient_purple)
                    10 -> activity.binding.root.background = ContextCompat.getDrawable(activity, R.drawable.bg_blue)
                }
            }
            1 -> {
                // A null list empties both activity.files and the adapter.
                val items = value as List<Metadata>?
                val newItems = activity.files
                newItems.clear()
                items?.forEach { item ->
                    val extension = item.name.substring(item.name.lastIndexOf(".") + 1)
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension)
                    when {
                        mimeType?.startsWith("audio/") == true -> newItems.add(item)
                        mimeType?.startsWith("video/") == true -> newItems.add(item)
                        extension.endsWith(".mp3") -> newItems.add(item)
                    }
                    if (item is FolderMetadata) {
                        newItems.add(item)
                    }
                }
                val adapter = activity.adapter
                adapter.items.clear()
                adapter.items.addAll(newItems)
                adapter.notifyDataSetChanged()
            }
            2 -> {
                val state = value as FileState
                handleFileState(state)
            }
            else -> {
                val result = value as ListSongDataResult
                // Any other result is ignored. A playlist-action edit marks each song as imported
                // from the device, adds the songs to the library and reloads playlists, and only
                // then closes the screen.
                if (result is ListSongEdit && result.state is PlaylistActions) {
                    val newSongs = result.list
                    for (song in newSongs) {
                        song.setImportDevice(true)
                    }
                    activity.mainViewModel.addSongs(CollectionUtils.toArrayList(newSongs))
                    activity.playlistViewModel.loadPlaylists()
                    activity.finish()
                }
            }
        }
    }

    private suspend fun handleFileState(state: FileState) {
        if (state is FileStateSuccess) {
            // Each success starts collecting fileList with a mode-1 handler inside this call, so
            // this emit does not return until that collection ends.
            activity.dropboxViewModel.fileList.collect(DropboxActionHandler(activity, 1))
        } else if (state is FileStateError) {
            android.support.v4.media.d_2.w("load data dropbox failed: ", state.message, "Error")
        }
    }
}
