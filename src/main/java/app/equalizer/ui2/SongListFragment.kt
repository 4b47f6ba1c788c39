/*
 * Keeps three lists in step. songs holds what the list shows. existingSongs holds the selected
 * playlist's songs, which showSongs filters out by id. selectedSongs holds add-mode picks until
 * addSelection hands the playlist view model a copy. The library read in collector() runs on
 * Dispatchers.IO and comes back to the main thread for showSongs, and onPlaylistSongs refilters
 * the shown list whenever the playlist's songs arrive. Every tap goes through one onItemClick
 * lambda that checks IS_ADD at tap time, choosing between toggle and playSong.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import state.PlaylistActions
import app.adapter.SongAdapter
import app.playlist.menu.MenuItem
import app.playlist.menu.PopupMenuListener
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.FragmentSongListBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The library's song list. Without the IS_ADD argument a tap queues the list on the bound player
 * service and plays the song; with IS_ADD a tap selects or unselects the song (selectedSongs) and
 * the toolbar's right icon hands the selection to playlistViewModel.updateSongList, whose edit
 * ResultDispatcher adds to the playlist PLAYLIST_ID before it closes the add screen's activity.
 * MultiLaunchCoroutine starts the collectors: the library's songs, the picks' edits, the stored
 * theme (the rows' thumbnail style) and the selected playlist, whose songs aren't offered again.
 */
class SongListFragment : BaseFragment(), PopupMenuListener {
    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val classInitMarker = 0

        /** The stored theme picks the rows' thumbnail style (ResultDispatcher kind 0). */
        @JvmStatic
        suspend fun onCountChanged(owner: SongListFragment, themeId: Int) = handleIntValue(owner, themeId)

        /** Sets the rows' thumbnail style; SongListValueContinuation is this call's frame. */
        @JvmStatic
        suspend fun handleIntValue(owner: SongListFragment, themeId: Int) {
            // The adapter needs a full rebind so that rows already on screen take the new style
            // too.
            owner.adapter.thumbStyle = themeId
            owner.adapter.notifyDataSetChanged()
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSongListBinding

    /**
     * Scoped to the activity, so sibling fragments of the same activity get the same instance.
     */
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The Lazy is kept as a field and also used as the delegate below, so both give the same
     * PlaylistViewModel.
     */
    val viewModelLazy = activityViewModels<PlaylistViewModel>()
    val playlistViewModel: PlaylistViewModel by viewModelLazy
    /**
     * Kept as a Lazy: the SourcePlayingViewModel is only looked up when .value is first read.
     */
    @JvmField val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()

    /**
     * showSongs replaces its contents wholesale, and playSong hands it to the service as the
     * queue.
     */
    val songs = ArrayList<Song>()
    val adapter = SongAdapter()

    /** The songs a LoadingState of kind 1 would page through; the list shows them all at once, so none is set. */
    val items get() = songs
    var loadingState: loadmore.LoadingState? = null

    /** The songs picked in add mode. */
    val selectedSongs = ArrayList<Song>()

    /** The playlist the picked songs go to in add mode (the PLAYLIST_ID argument). */
    @JvmField var playlistId = -5555L

    /** The selected playlist's songs, which the list doesn't offer. */
    val existingSongs = ArrayList<Song>()

    /** When the last touch on the add menu went down. */
    var touchDownTime = 0L

    /**
     * False when the fragment has no arguments or no IS_ADD key: getBoolean defaults to false, and
     * a null Bundle fails the == true test.
     */
    private val isAdd get() = arguments?.getBoolean("IS_ADD") == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentSongListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Shows the screen's title; SuspendState is this call's frame. */
    suspend fun updateText() {
        binding.toolbar.tvTitle.text = getString(R.string.all_songs)
    }

    /** Shows the toolbar for the screen's mode (IS_ADD: the check icon); StateContinuation2 is this call's frame. */
    suspend fun bindState() {
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            imgRight.setImageResource(R.drawable.ic_checked_green)
            imgRight.isVisible = isAdd
        }
    }

    override fun view() {
        // lifecycleScope runs this on the main thread and cancels it with the view.
        viewLifecycleOwner.lifecycleScope.launch { updateText() }
        // -5555L stays whenever the Bundle or the PLAYLIST_ID key is missing.
        playlistId = arguments?.getLong("PLAYLIST_ID", -5555L) ?: -5555L
        // Taps on the screen's background stay on it (ClickDispatcher kind 3).
        requireView().setOnClickListener(ClickDispatcher(3))
        viewLifecycleOwner.lifecycleScope.launch { bindState() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // isAdd is read on every tap, not once here, so the handler follows the current arguments.
        adapter.onItemClick = { song, _ -> if (isAdd) toggle(song) else playSong(song) }
    }

    override fun collector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // getSongs runs on the IO pool, and withContext returns its result to this main-thread
            // coroutine, so showSongs touches the adapter on the main thread.
            showSongs(withContext(Dispatchers.IO) { mainViewModel.repository.getSongs() })
        }
        viewLifecycleOwner.lifecycleScope.launch(block = MultiLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun callback() {
        // Back shows the "inter_back" interstitial, then closes the screen's activity (c_2 kind 12).
        binding.toolbar.imgLeft.setOnClickListener(com.applovin.impl.a.a.c_2(this, 12))
        // In view mode this icon is hidden, and addSelection returns early there anyway.
        binding.toolbar.imgRight.setOnSingleClickListener { addSelection() }
    }

    /** The stored theme (MainViewModel.stateFlow, MainStateCollector2) picks the rows' thumbnail style. */
    fun onMainState(themeId: Int) {
        // Has the same effect as the companion's handleIntValue: a new style, then a full rebind.
        adapter.thumbStyle = themeId
        adapter.notifyDataSetChanged()
    }

    fun onPlaylistSongs(list: List<Song>) {
        // Outside add mode the playlist's songs are ignored, so the whole library stays listed.
        if (!isAdd) return
        existingSongs.clear()
        existingSongs.addAll(list)
        // Copied first because showSongs clears songs before it filters its argument. Passing
        // songs itself would filter a list that was just emptied and show nothing.
        showSongs(ArrayList(songs))
    }

    private fun showSongs(list: List<Song>) {
        songs.clear()
        // A song is kept only if no playlist song has its id. For example, library ids 1, 2, 3
        // with playlist id 2 give songs 1 and 3. Each check scans existingSongs, so the cost is
        // library size times playlist size.
        songs.addAll(list.filter { song -> existingSongs.none { it.id == song.id } })
        // The adapter's rows are emptied and announced before addSongs, so an empty result still
        // removes the old rows.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        adapter.addSongs(songs)
    }

    private fun toggle(song: Song) {
        // remove returns false when no equal song is picked, and only then is the song added, so a
        // second tap on the same song unpicks it.
        if (!selectedSongs.remove(song)) selectedSongs.add(song)
    }

    /** The add menu's "Add to playlist" row adds the selection, like the toolbar's right icon. */
    override fun onMenuItemClick(item: MenuItem) {
        // Every other menu item is ignored here.
        if (item == MenuItem.ADD_TO_PLAYLIST) addSelection()
    }

    private fun addSelection() {
        // Nothing is sent outside add mode or with no picks, so the view model never receives an
        // empty AddSongs.
        if (!isAdd || selectedSongs.isEmpty()) return
        // toList hands over a snapshot, so the clear below can't empty the list the view model
        // received.
        playlistViewModel.updateSongList(PlaylistActions.AddSongs, selectedSongs.toList())
        selectedSongs.clear()
    }

    /** The whole list becomes the queue, then the song plays; nothing happens while unbound. */
    private fun playSong(song: Song) {
        // mediaService is only touched while bound. The whole shown list becomes the queue before
        // the tapped song is played.
        if (!bound) return
        mediaService.setQueue(songs)
        mediaService.playSong(song)
    }
}
