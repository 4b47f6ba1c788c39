/*
 * Runs the music tab: a horizontal list of playlists above a vertical list of songs, with toolbar
 * buttons, row menus and dialogs that hand work to the activity-scoped view models. view() and
 * callback() read the lateinit binding, so they must run after onCreateView has filled it. Tapping
 * a song row's settings control stores selectedSong, and the share, rename, add-to-playlist and
 * delete menu callbacks then read it. Every dialog gets the current themeId, and creating a
 * playlist passes a VIP check and a trial limit before the create dialog opens.
 */
package app.equalizer.ui2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PlaylistAdapter
import app.adapter.PlaylistSongAdapter
import app.base.BaseFragment
import app.equalizer.ui.PlaylistPickerDialog as AddToPlaylistDialog
import app.equalizer.ui.DeleteConfirmDialog as DeleteDialog
import app.equalizer.ui.EditNameDialogFragment as InputDialog
import app.equalizer.ui.EditNameDialogFragment as RenameDialog
import app.equalizer.VolumeViewModel2
import ads.CemAdManager
import app.playlist.menu.PlaylistMenuCallbacks
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import state.PlaylistDetail
import state.PlaylistSongMenuType
import state.PremiumDialogState
import app.util.RecyclerViewUtil
import app.ui.setOnSingleClickListener
import app.util.ShareUtils
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.FragmentMusicBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Of the row menu callbacks it implements, only share, rename, add to playlist and delete do
 * anything; the others have empty bodies.
 */
class MusicFragment : BaseFragment(), PlaylistMenuCallbacks {
    companion object {
        const val DEFAULT_THEME_ID = 0
    }

    lateinit var binding: FragmentMusicBinding

    /**
     * Sent as THEME_ID to each dialog; nothing in this class changes it from 0.
     */
    var themeId: Int = 0

    /**
     * Null until a song row's settings control is tapped; share, rename and delete return early
     * while it is null, but add to playlist passes it on as it is.
     */
    var selectedSong: Song? = null
    var newPlaylistName: Song? = null

    /**
     * Both are activity-scoped, so other fragments of the same activity share these instances and
     * their state.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val playlistViewModel: PlaylistViewModel by activityViewModels()
    /** The names MultiLambda's delete kind (6) reads: the song the player holds, the dialogs' theme, the view model. */
    val playingSong: Song? get() = if (bound) mediaService.currentSong else null
    val dialogStyle: Int get() = themeId
    fun playlistViewModel(): PlaylistViewModel = playlistViewModel
    val volumeViewModel: VolumeViewModel2 by activityViewModels()

    /**
     * Holds playlists, not songs; its clicks arrive at the listener set in initAdapter.
     */
    val songAdapter = PlaylistAdapter(1)
    /**
     * Its size is what the trial playlist limit counts.
     */
    val songList: ArrayList<Playlist> = ArrayList()
    val playlistSongAdapter = PlaylistSongAdapter()
    val playlistSongList: ArrayList<Song> = ArrayList()
    /** The shown songs, as the rename check reads them. */
    val songs get() = playlistSongList
    /**
     * Stays -1 until a playlist strip item is clicked.
     */
    var selectedPlaylistId: Int = -1
    var selectedPlaylistSongId: Int = -1

    /**
     * Declared as a field because result launchers must be registered before the fragment is
     * created; a cancelled pick gives a null uri and imports nothing.
     */
    val chooseFile =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                mainViewModel.importSong(uri)
            }
        }

    // Free users are limited in how many playlists they can create.
    fun onAddPlaylistClick() {
        // Does nothing while the fragment has no activity.
        val act = activity ?: return
        // A missing ad manager instance counts as not VIP, since null == true is false.
        if (CemAdManager.instance?.isVip == true) {
            showCreatePlaylistDialog()
        } else {
            // A non-VIP user gets no response when the ad handler is null.
            val adManager = cemAdHandler ?: return
            // With trialPlaylist 3, a list of 3 playlists shows the premium dialog, while a list
            // of 2 opens the create dialog.
            if (songList.size >= adManager.adManager.trialPlaylist) {
                mainViewModel.updateState(PremiumDialogState)
            } else {
                showCreatePlaylistDialog()
            }
        }
    }

    fun showCreatePlaylistDialog() {
        val title = getString(R.string.create_play_list)
        val dialog = InputDialog()
        dialog.arguments = bundleOf("TITLE" to title, "THEME_ID" to themeId)
        if (!dialog.isShowing) {
            dialog.show(childFragmentManager, "DIALOG")
        }
        // createPlaylist runs only when the dialog reports ok as true, and it gets the name
        // unchanged.
        dialog.onConfirm = { ok, name -> if (ok) playlistViewModel.createPlaylist(name) }
    }

    override fun shareMenuItemClicked() {
        val song = selectedSong ?: return
        val act = activity ?: return
        // Wraps a share intent for the single selected song in a chooser titled "share music" and
        // hands it to e_2.A with the activity.
        val intent = Intent.createChooser(ShareUtils.createShareIntent(act, listOf(song)), "share music")
        com.bumptech.glide.e_2.A(act, intent)
    }

    override fun createPlayListMenuItemClicked() {}

    override fun closePlayListMenuItemClicked() {}

    override fun renameMenuItemClicked() {
        val song = selectedSong ?: return
        val dialog = RenameDialog()
        dialog.arguments = bundleOf("NAME" to song.name, "THEME_ID" to themeId)
        // Shows the dialog only when it is neither visible nor added and the activity exists and
        // isn't finishing.
        if (!dialog.isVisible && !dialog.isAdded) {
            val act = activity
            if (act != null && !act.isFinishing) {
                dialog.show(childFragmentManager, "DIALOG")
            }
        }
        // The callback uses the song captured above, so picking another row while the dialog is
        // open doesn't change the target; ActionHandler kind 3 receives ok and the new name.
        dialog.onConfirm = { ok, newName -> app.equalizer.ui.ActionHandler(this, 3, song)(ok, newName) }
    }

    override fun closeSongMenuItemClicked() {}

    override fun playNextMenuItemClicked() {}

    override fun addToPlaylistMenuItemClicked() {
        val dialog = AddToPlaylistDialog()
        // A null selectedSong is stored under SONG as it is, and no confirm callback is attached
        // here.
        dialog.arguments = bundleOf("THEME_ID" to themeId, "SONG" to selectedSong)
        if (!dialog.isShowing) {
            dialog.show(childFragmentManager, "DIALOG")
        }
    }

    override fun addToQueueMenuItemClicked() {}

    override fun deleteMenuItemClicked() {
        val song = selectedSong ?: return
        val dialog = DeleteDialog()
        // DELETE_OBJECT carries only the song's name; the song object itself stays captured in the
        // callback below.
        dialog.arguments = bundleOf("DELETE_OBJECT" to song.name, "THEME_ID" to themeId)
        if (!dialog.isShowing) {
            dialog.show(childFragmentManager, "DIALOG")
        }
        dialog.onConfirm = { mainViewModel.deleteSong(song) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentMusicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so changes made on other screens show when the tab returns.
        mainViewModel.refresh()
    }

    override fun favoriteMenuItemClicked() {}

    override fun collector() {
        // Playlists load once per collector() call, before the lifecycle-bound collection starts.
        playlistViewModel.loadPlaylists()
        // ViewLifecycleCollector3 starts the tab's workers (StartWorkersCoroutine) while the view
        // is CREATED: the playlists, the songs, the playing source and the playlist adds.
        viewLifecycleOwner.lifecycleScope.launch { repeatWhenCreated() }
    }

    /** While true, the tab's view starts no workers (ViewLifecycleCollector3); nothing sets it here. */
    var isStartup = false

    /** Runs StartWorkersCoroutine's collectors until the view is destroyed. */
    suspend fun startWorkers() = coroutineScope(StartWorkersCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    override fun callback() {
        binding.apply {
            // Opens the premium dialog; view() hides this button for VIP users.
            toolbar.imgLeft.setOnSingleClickListener { mainViewModel.updateState(PremiumDialogState) }
            imgSearch.setOnSingleClickListener { mainViewModel.openSearch() }
            toolbar.imgRight.setOnSingleClickListener { onAddPlaylistClick() }
            tvSeeAllPlaylist.setOnSingleClickListener { mainViewModel.openAllPlaylists() }
            tvSeeAllSong.setOnSingleClickListener { mainViewModel.openAllSongs() }
            // Both add buttons go through onAddPlaylistClick, so the trial limit applies to each.
            actionAdd.setOnSingleClickListener { onAddPlaylistClick() }
            // Swallow clicks so they don't reach views underneath.
            root.setOnClickListener { }
        }
    }

    override fun view() {
        binding.toolbar.apply {
            // A null ad handler leaves the button shown, as null == true is false.
            imgLeft.visibility = if (cemAdHandler?.isVip == true) View.GONE else View.VISIBLE
            tvTitle.text = getString(R.string.music)
        }

        binding.apply {
            toolbar.imgRight.setImageResource(R.drawable.ic_toolbar_add_green)
            actionAdd.setImageResource(R.drawable.add_circle_green)
            // The toolbar add button and the search icon start hidden, so their listeners from
            // callback() act only if the views are shown elsewhere.
            toolbar.imgRight.visibility = View.GONE
            imgSearch.visibility = View.GONE
        }

        initAdapter()

        activity?.apply {
            com.google.android.gms.internal.play_billing.l0_2.k(this, "playlist screen")
        }
    }

    private fun initAdapter() {
        // Stores the clicked position, not a playlist id; the "New Playlist" header (position 0)
        // creates one, a playlist opens its detail.
        songAdapter.clickListener = { playlist, position ->
            selectedPlaylistId = position as Int
            if (position == 0) onAddPlaylistClick() else mainViewModel.updateState(PlaylistDetail(playlist as Playlist))
        }

        binding.rcvPlayList.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = songAdapter
            RecyclerViewUtil.addItemSpacing(this, 0, 14)
        }

        binding.rcvSong.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = playlistSongAdapter
            RecyclerViewUtil.addItemSpacing(this, 16, 10)
        }

        playlistSongAdapter.apply {
            menuType = PlaylistSongMenuType
            // Stores the tapped row position, not a song id.
            onItemClick = { _, position -> selectedPlaylistSongId = position }
            // selectedSong is set only here; the menu callbacks above read it.
            onSettingClick = { song, _ -> selectedSong = song }
            // Sends the row menu's item clicks to this fragment's menu overrides.
            callback = this@MusicFragment
        }
    }
}
