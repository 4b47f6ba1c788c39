package app.equalizer.ui

import androidx.fragment.app.activityViewModels
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import androidx.core.os.bundleOf
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel

/**
 * The add-to-playlist sheet, on HiltBaseHost's kind 1. Only its type is used by the files in the
 * build so far (HiltBaseHost's injector cast); its screen comes with its own job.
 */
class PlaylistAddFragment : HiltBaseHost(1) {
    /** The playing source of the song to add ("LOCAL" or empty for the library's own songs). */
    var sourceType: String = ""

    /** The one song to add, or null when a list of songs is added. */
    var song: Song? = null

    /** The songs to add when there is no single song. */
    var songs: List<Song>? = null

    /** The equalizer whose name the added songs keep. */
    var equalizer: Equalizer? = null

    private val songViewModelLazy = activityViewModels<PlaylistViewModel>()

    fun songViewModel(): PlaylistViewModel = songViewModelLazy.value
    /** The playlists the sheet lists; their count is held against the free limit. */
    val items = ArrayList<Playlist>()
    val viewModelLazy = activityViewModels<MainViewModel>()
    private val playlistViewModel: PlaylistViewModel by activityViewModels()

    /** Asks for a new playlist's name and stores it (the sheet's new-playlist button). */
    fun save() {
        val dialog = EditNameDialogFragment()
        dialog.arguments = bundleOf("TITLE" to getString(R.string.create_play_list))
        dialog.show(childFragmentManager, "DIALOG")
        dialog.onConfirm = { ok, name -> if (ok) playlistViewModel.createPlaylist(name) }
    }
}
