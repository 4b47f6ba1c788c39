/*
 * Shows the playlists in a dialog. A tapped playlist gets the song from the "SONG" argument; the
 * first row opens a name dialog for a new playlist. initViews sizes the dialog, binds the list and
 * refills playlists whenever PlaylistViewModel emits, and initListeners handles row taps. The view
 * model is activity-scoped, so it is the same instance other screens of the activity use.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PlaylistAdapter
import app.base.BaseDialogFragment
import app.binding.RequiredViews.required
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel

/**
 * Lists the playlists under a "New Playlist" row; a playlist adds the "SONG" argument to it, the
 * first row asks for the name of a new playlist.
 */
class PlaylistPickerDialog : BaseDialogFragment() {
    private val playlistViewModel: PlaylistViewModel by activityViewModels()
    val playlists = ArrayList<Playlist>()
    private val adapter = PlaylistAdapter(1)

    fun viewModel(): PlaylistViewModel = playlistViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_playlist_picker, container, false)

    override fun initViews() {
        setSizePercent(80, 50)
        // requireView() exists only after onCreateView, so the list can be found by id here but
        // not earlier.
        required<RecyclerView>(requireView(), R.id.rcvPlayList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PlaylistPickerDialog.adapter
        }
        // Each emission replaces the whole local list before it goes to the adapter.
        viewModel().playlists.observe(this) {
            playlists.clear()
            playlists.addAll(it)
            adapter.setPlaylists(0, playlists)
        }
        viewModel().loadPlaylists()
    }

    override fun initListeners() {
        adapter.clickListener = { item, position ->
            if (position == 0) {
                val dialog = EditNameDialogFragment()
                dialog.arguments = bundleOf("TITLE" to getString(R.string.create_play_list))
                dialog.show(childFragmentManager, "DIALOG")
                // A cancelled name dialog reports false, so no playlist is created.
                dialog.onConfirm = { ok, name -> if (ok) viewModel().createPlaylist(name) }
            } else {
                @Suppress("DEPRECATION")
                val song = arguments?.getParcelable<Song>("SONG")
                // With no "SONG" argument the dialog closes without adding anything.
                if (song != null) {
                    // The cast throws if a row's item is not a Playlist. For example, a song with
                    // listPlaylist [2] tapped onto playlist 5 is stored with playlistId 5 and
                    // listPlaylist [2, 5]; copy leaves the argument's song unchanged.
                    val playlistId = (item as Playlist).id
                    // The row carries the playlist both ways the screens read it: its playlistId,
                    // and its listPlaylist (LoadPlaylistSongs lists a playlist's songs by it).
                    viewModel().addSongToPlaylist(song.copy(playlistId = playlistId, listPlaylist = (song.listPlaylist + playlistId).toMutableList()))
                }
                // Only playlist rows close the picker. The name dialog is a child of this one, so
                // the picker must stay open for it to show.
                dismiss()
            }
        }
    }
}
