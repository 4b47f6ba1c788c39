/*
 * Shows one playlist taken from the navigation state. view() and callback() bind the song list,
 * toolbar and menus, and collector() starts the flow collectors on the view's lifecycle. The menu
 * callbacks choose between the playlist and a song through playlistMenuOpen, which the toolbar
 * sets true and a song row's menu icon sets false. Renames and deletes go to PlaylistViewModel,
 * and their outcomes come back through the collect jobs. onResume reloads the playlist so songs
 * added on another screen appear.
 */
package app.equalizer.ui2

import app.equalizer.ui.ActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PlaylistSongAdapter
import app.equalizer.ui.DeleteConfirmDialog as DeleteDialog
import app.equalizer.ui.EditNameDialogFragment as RenameDialog
import app.playlist.menu.PlaylistMenuCallbacks
import app.playlist.menu.PopupMenuController
import app.playlist.menu.PopupMenuListener
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.FragmentPlaylistDetailBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifImageView
import state.PlaylistSongMenuType
import state.SongMenuType

/** The playlist detail under the name the playlist list screen opens it by (ListResultCollector mode 1). */
typealias HistoryFragment = PlaylistDetailFragment

/** The detail's block that BindingLifecycleCollector repeats while the view is CREATED: LoadAllJob starts its collectors. */
@Suppress("UNCHECKED_CAST")
fun historyBlock(fragment: HistoryFragment) = LoadAllJob(fragment, null) as suspend CoroutineScope.() -> Unit

/**
 * One playlist's screen, pushed with empty arguments: the playlist comes from the PlaylistDetail
 * state of mainViewModel's fragmentsFlow. Shows its name and songs; its menu renames or deletes
 * it, a song's menu renames the song or takes it off the playlist.
 */
class PlaylistDetailFragment : BaseFragment(), PlaylistMenuCallbacks {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView; view(), callback() and the menu methods all read it, so none of them
     * may run before.
     */
    lateinit var binding: FragmentPlaylistDetailBinding

    /**
     * Both view models are activity-scoped, so every fragment of the activity shares these
     * instances and their flows.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    val playlistViewModel: PlaylistViewModel by activityViewModels()
    /** The playing source the floating player reports (VolumeScreenHandler kind 4). */
    val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()

    /** The bound player service (ProgressPollingLoop); read it only while bound. */
    fun musicService() = mediaService

    /**
     * Starts at 0 and is read as the style of the popup menu, the dialogs and dialogStyle.
     */
    var themeId: Int = 0
    /**
     * Null until the playlist is known; rename, delete and the reload in onResume do nothing while
     * it is null.
     */
    @JvmField var playlist: Playlist? = null
    /** The song tapped last, which plays (SongSelectLambda mode 0). */
    @JvmField var song: Song? = null
    /** The playing animation the theme loads; its drawable is shared with the player bar's gif view. */
    var gifImageView: GifImageView? = null
    /** The view model the song rows save a tapped song through. */
    val libraryViewModel get() = playlistViewModel
    /**
     * One list backs songs, currentSongs() and the count text, so updating it in place keeps every
     * reader in step.
     */
    @JvmField val songList = ArrayList<Song>()
    val songs get() = songList
    /** The names MultiLambda's play (9) and delete kinds (7, 8) read. */
    fun currentSongs(): List<Song> = songList
    fun songViewModel(): MainViewModel = mainViewModel
    /**
     * Returns null while no service is bound, so mediaService is read only while bound.
     */
    val playingSong: Song? get() = if (bound) mediaService.currentSong else null
    val dialogStyle: Int get() = themeId
    fun playlistViewModel(): PlaylistViewModel = playlistViewModel
    /** The stored playlists, as the rename check reads them. */
    val playlists: List<Playlist> get() = playlistViewModel.playlists.value ?: emptyList()
    /**
     * Created with the fragment rather than the view, so it survives view recreation and view()
     * attaches it again.
     */
    val songAdapter = PlaylistSongAdapter()
    val adapter get() = songAdapter
    /** A playlist's row among the stored playlists (FlowCollectorJob); -1 when it isn't one. */
    fun indexOfPlaylist(playlist: Playlist) = playlists.indexOf(playlist)

    /** The song whose row menu was opened last, and its row. */
    var selectedSong: Song? = null
    /**
     * -1 means no row menu has been opened yet.
     */
    var selectedIndex: Int = -1

    /** When the last touch on the song menu icon went down (TouchDispatchListener kind 3). */
    var timestamp = 0L

    /** True while the playlist's own menu (toolbar) is the one open, false for a song's menu. */
    private var playlistMenuOpen = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlaylistDetailBinding.inflate(inflater, container, false)
        // Created anew with each view, so a recreated view gets a new instance.
        gifImageView = GifImageView(inflater.context)
        return binding.root
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 7).
        requireView().setOnClickListener(ClickDispatcher(7))
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            imgRight.setImageResource(R.drawable.ic_song_setting)
            tvTitle.text = getString(R.string.music)
        }
        binding.rcvSong.layoutManager = LinearLayoutManager(requireContext())
        binding.rcvSong.adapter = songAdapter
        // Setting callback to this makes the adapter report song-menu choices to this fragment's
        // PlaylistMenuCallbacks methods.
        songAdapter.menuType = PlaylistSongMenuType
        songAdapter.callback = this
        val playSong = SongSelectLambda(this, 0)
        // A row tap and its menu icon use separate SongSelectLambda modes: mode 0 for the tap and
        // mode 1 for the menu icon.
        songAdapter.onItemClick = { song, position -> playSong(song, position) }
        val selectSong = SongSelectLambda(this, 1)
        songAdapter.onSettingClick = { song, position ->
            playlistMenuOpen = false
            selectSong(song, position)
        }
    }

    override fun collector() {
        // BindingLifecycleCollector runs historyBlock (LoadAllJob: PlaylistFragmentObserver kinds 0-4) while the view is CREATED.
        viewLifecycleOwner.lifecycleScope.launch { BindingLifecycleCollector(this@PlaylistDetailFragment).collect() }
        // Runs beside the lifecycle collector on the same view scope, and both stop when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectPlaylistUpdates() }
    }

    override fun callback() {
        // The back arrow, search and add icons all go through an interstitial first; indexes 0 to
        // 2 pick the PlaylistActionRunnable that runs afterward. Index 2 is also what "Add songs"
        // in the menu runs directly, without the interstitial.
        binding.toolbar.imgLeft.setOnClickListener(InterstitialClickListener(this, 0))
        binding.imgSearch.setOnClickListener(InterstitialClickListener(this, 1))
        binding.addIcon.setOnClickListener(InterstitialClickListener(this, 2))
        binding.playBackground.setDebounceClickListener(VolumeScreenHandler(this, 1))
        binding.toolbar.imgRight.setOnSingleClickListener { v ->
            val ctx = context ?: return@setOnSingleClickListener
            // Set before the menu opens, so the rename and delete callbacks apply the choice to
            // the playlist.
            playlistMenuOpen = true
            val menu = PopupMenuController(ctx, SongMenuType, themeId)
            menu.listener = PopupMenuListener(menu, this)
            // showAtAnchor receives the toolbar icon and an ACTION_UP event built at (0, 0) with
            // time 0.
            menu.showAtAnchor(v, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0f, 0f, 0))
        }
    }

    fun updateSongInfo() {
        // Reads songList's size at call time, so it belongs after the list is refilled; for
        // example, 12 songs put 12 into the count string.
        binding.countText.text = getString(R.string.playlist_song_count, songList.size)
    }

    /** Renames the playlist from its menu, or the song from its row menu. */
    override fun renameMenuItemClicked() {
        val current = playlist ?: return
        val dialog = RenameDialog()
        val song = selectedSong
        // The playlist is the target when its own menu is open or no song was ever selected. For
        // example, after a song row's menu, playlistMenuOpen is false and selectedSong is set, so
        // the song is renamed.
        val forPlaylist = playlistMenuOpen || song == null
        dialog.arguments = bundleOf(
            "TITLE" to getString(R.string.rename),
            "NAME" to (if (forPlaylist) current.name else song!!.name),
            "THEME_ID" to themeId
        )
        dialog.show(childFragmentManager, "DIALOG")
        // ActionHandler 4 renames the playlist, 5 the song, unless another one has the name.
        val action = if (forPlaylist) ActionHandler(this, 4, current) else ActionHandler(this, 5, song!!)
        dialog.onConfirm = { ok, name -> action(ok, name) }
    }

    /** Deletes the playlist from its menu, or takes the song off it from its row menu. */
    override fun deleteMenuItemClicked() {
        val current = playlist ?: return
        val song = selectedSong
        // The same choice as in rename: the playlist, unless a song row's menu is the one open.
        val forPlaylist = playlistMenuOpen || song == null
        val dialog = DeleteDialog()
        dialog.arguments = bundleOf("DELETE_OBJECT" to (if (forPlaylist) current.name else song!!.name), "THEME_ID" to themeId)
        dialog.show(childFragmentManager, "DIALOG")
        // Runs only when the user confirms. The outcome comes back through deleteResult or
        // listFlow, which the fifth and fourth collect jobs watch.
        dialog.onConfirm = {
            if (forPlaylist) playlistViewModel.deletePlaylist(current)
            else playlistViewModel.removeSongFromPlaylist(song!!)
        }
    }

    override fun shareMenuItemClicked() {}
    override fun createPlayListMenuItemClicked() {}
    override fun closePlayListMenuItemClicked() {}
    override fun closeSongMenuItemClicked() {}
    override fun playNextMenuItemClicked() {}
    override fun addToPlaylistMenuItemClicked() {}
    override fun addToQueueMenuItemClicked() {}
    override fun favoriteMenuItemClicked() {}

    /** The playlist menu's "Add songs": opens the add screen for this playlist (as PlaylistActionRunnable index 2 does). */
    override fun addSongMenuItemClicked() {
        PlaylistActionRunnable(this, 2).invoke()
    }

    /** Once bound, the floating player follows the service's song (VolumeScreenHandler kind 4). */
    override fun onMediaServiceBound() {
        // The view may already be gone if the service binds after the view is destroyed; in that
        // case nothing is observed.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        // Observed with the view's owner, so the observer is removed when the view is destroyed.
        mediaService.currentSongState.observe(owner, app.callbacks.FunctionObserver(VolumeScreenHandler(this, 4), 14))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped view model outlives this view, so it is told when the screen's view
        // is gone.
        mainViewModel.onScreenDestroyed()
    }

    /** Back from the add screen, the playlist's songs are read again so the added ones show. */
    override fun onResume() {
        super.onResume()
        // Does nothing while playlist is still null, so a resume before the state arrives loads
        // nothing.
        playlist?.let { playlistViewModel.loadPlaylist(it.id) }
    }
}
