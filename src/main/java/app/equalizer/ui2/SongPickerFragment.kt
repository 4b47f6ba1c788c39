/*
 * The offered rows come from allSongs minus existingSongs and are recomputed on every read of
 * songs, while selectedSongs holds add-mode picks. collector() launches ProfileCoroutine and then
 * loadPage, which registers a view-lifecycle observer on songsLiveData before asking MainViewModel
 * to load. view() builds the toolbar, the list, its LoadingState scroll listener and the tap
 * handler; in add mode it also waits for the first selected playlist to title the screen.
 * callback() wires the back and check icons.
 */
package app.equalizer.ui2

import app.callbacks.SongActionCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SongToAddAdapter
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd
import com.elmeza.volume.booter.equalizer.databinding.FragmentSongPickerBinding
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.callbacks.FunctionObserver

/**
 * The song picker the source screen opens (BitmapScaler.newSongPickerFragment(isAdd)): the
 * library's songs (songsLiveData, SongListCallback kind 1), of which the first 100 not yet in the
 * selected playlist are offered. ProfileCoroutine starts its collectors: the stored theme (the rows'
 * highlight), the picks' edits and the selected playlist, into ResultCollector2. Without IS_ADD a
 * tap hands the song to MainActivity to play (ACTION_PLAY_MUSIC, CLEAR_TOP) and closes the current
 * activity; with IS_ADD a tap selects or unselects the song (selectedSongs) and the toolbar's right
 * icon (SongListCallback kind 0) stores the selection in the selected playlist, then closes the
 * picker.
 */
class SongPickerFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
        const val classInitMarker = 0

        /** The stored theme picks the rows' highlight (ResultCollector2 kind 0). */
        @JvmStatic
        suspend fun handleIntValue(owner: SongPickerFragment, themeId: Int) {
            // A full rebind so rows already on screen take the new highlight.
            owner.adapter.highlightMode = themeId
            owner.adapter.notifyDataSetChanged()
        }

        /**
         * Asks for the library's songs, whose first page (0: the first 100 positions) SongListCallback
         * kind 1 offers; LoadingState brings the later ones. ProfileContinuation
         * is this call's frame, which resumes it with 0.
         */
        @JvmStatic
        suspend fun loadPage(owner: SongPickerFragment, @Suppress("UNUSED_PARAMETER") page: Int) {
            // The progress stays until the first list arrives.
            owner.mainViewModel.songsLiveData.observe(owner.viewLifecycleOwner, FunctionObserver(SongListCallback(owner, 1), 15))
            // Called after the observer is registered. The observer is tied to viewLifecycleOwner,
            // so it is removed when the view is destroyed and added again by the next collector()
            // call.
            owner.mainViewModel.loadData()
        }

        /** Only positions below this in the library are offered (SongListCallback.setupCallback). */
        const val MAX_OFFERED = 100
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSongPickerBinding

    val mainViewModel: MainViewModel by activityViewModels()
    val playlistViewModel: PlaylistViewModel by activityViewModels()
    @JvmField val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()

    /**
     * Its selection display follows IS_ADD (refreshSongs), and its clicks go to
     * SongActionCallback.
     */
    val adapter = SongToAddAdapter()

    /** The library's songs, as songsLiveData last gave them. */
    val allSongs = ArrayList<Song>()

    /**
     * The songs LoadingState pages through (kind 4): the library's songs less the playlist's, in
     * whose order the first rows are offered (SongListCallback).
     */
    val songs get() = allSongs.filter { song -> existingSongs.none { it.id == song.id } }
    /**
     * items and songs are computed, not stored. Each read refilters allSongs against
     * existingSongs; for example, ids 1 to 5 with playlist ids 2 and 4 yield 1, 3, 5. Each read
     * also pays library size times playlist size.
     */
    val items get() = songs

    /** Asks LoadMoreTask for the next songs near the list's end. */
    var loadingState: loadmore.LoadingState? = null

    /** The selected playlist's songs, which are not offered again. */
    val existingSongs = ArrayList<Song>()

    /** The songs picked in add mode. */
    val selectedSongs = ArrayList<Song>()

    /**
     * False with no arguments or no IS_ADD key, since getBoolean defaults to false and a null
     * Bundle fails == true.
     */
    private val isAdd get() = arguments?.getBoolean("IS_ADD") == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSongPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Shows the screen's title; StateContinuation is this call's frame. */
    suspend fun renderState() {
        binding.toolbar.tvTitle.text = getString(R.string.all_songs)
    }

    /**
     * Shows the toolbar and the rows for the picker's mode (IS_ADD: the check icon and the rows'
     * selection); ProfileContinuationB is this call's frame.
     */
    suspend fun refreshSongs() {
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            imgRight.setImageResource(R.drawable.ic_checked_green)
            imgRight.isVisible = isAdd
        }
        // The rows' selection display follows IS_ADD, the same way the check icon does.
        adapter.showSelection = isAdd
    }

    /**
     * In add mode the title names the playlist the picks go to, once one is selected; the first
     * commit's ProfileContinuationC is this call's frame.
     */
    suspend fun refreshPlaylists() {
        val title = binding.toolbar.tvTitle
        // Suspends until the selected playlist is non-null, takes that one value and stops
        // collecting, so a later change of playlist doesn't retitle the screen.
        val playlist = playlistViewModel.stateFlow.filterNotNull().first()
        title.text = playlist.name
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 17).
        requireView().setOnClickListener(ClickDispatcher(17))
        // lifecycleScope dispatches on Main.immediate, so when launched from the main thread
        // renderState runs to completion before refreshPlaylists starts. The playlist name
        // therefore replaces the generic title instead of being overwritten by it.
        viewLifecycleOwner.lifecycleScope.launch { renderState() }
        viewLifecycleOwner.lifecycleScope.launch { refreshSongs() }
        if (isAdd) viewLifecycleOwner.lifecycleScope.launch { refreshPlaylists() }
        // Must be set before the cast below reads the layout manager back; a missing one would
        // make that cast throw.
        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
        // The first 100 library songs are offered (SongListCallback); near the list's end
        // LoadingState asks LoadMoreTask for the next ones (kind 4, SONG_PICK_MODE).
        loadingState = loadmore.LoadingState(binding.sourceList.layoutManager as LinearLayoutManager).apply { mOnLoadMoreListener = screens.LoadMoreCallback(4, this@SongPickerFragment) }
        // The !! can't fail, because loadingState was assigned on the line above.
        binding.sourceList.addOnScrollListener(loadingState!!)
        // A tap selects in add mode, else plays the song from MainActivity (SongActionCallback 9).
        adapter.onItemClick = SongActionCallback(this, 9)
    }

    override fun collector() {
        viewLifecycleOwner.lifecycleScope.launch(block = ProfileCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        // Launched after ProfileCoroutine, on its own coroutine, so loading the songs doesn't wait
        // for those collectors.
        viewLifecycleOwner.lifecycleScope.launch { loadPage(this@SongPickerFragment, 0) }
    }

    override fun callback() {
        // Back shows the "inter_back" interstitial, then pops the picker (c_2 kind 15).
        binding.toolbar.imgLeft.setOnClickListener(com.applovin.impl.a.a.c_2(this, 15))
        binding.toolbar.imgRight.setOnSingleClickListener(SongListCallback(this, 0))
    }
}
