/*
 * Puts the playing song, or a list of songs, into a playlist the user taps, or into a new one.
 * Collectors and observers write the song or songs, the playing source and the equalizer into the
 * sheet's public fields. The list refills from PlaylistViewModel.playlists after loadPlaylists,
 * and each tap goes back through SongActionCallback. The aliases and the paired properties give
 * one field the names its collectors use; either name reads and writes the same backing field.
 */
package app.equalizer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PlaylistAdapter2
import app.binding.PlaylistAddSheetBinding
import app.callbacks.FunctionObserver
import app.callbacks.SongActionCallback
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import androidx.core.os.bundleOf
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import kotlinx.coroutines.launch

/** The sheet under the names its collectors use (LifecycleCollector2, StateCollectJob, ...). */
typealias LifecycleFragment = PlaylistAddFragment
/** The sheet's collector of many modes (PlaylistResultCollector) under its launchers' name. */
typealias FragmentStateCollector = PlaylistResultCollector
/** The block LifecycleCollector2 repeats while the sheet's view is CREATED. */
typealias LifecycleBlock = ObserverLaunchContinuation

/**
 * The add-to-playlist sheet (HiltBaseHost's kind 1), opened by the now-playing menu's "Add to
 * playlist" row with the playing song in MainViewModel.playlistState. It lists the playlists
 * (PlaylistAdapter2); a tap adds the song to that playlist (SongActionCallback 3), the new-playlist
 * row asks for a name (c_2 kind 7). While its view is CREATED, LifecycleCollector2 runs
 * ObserverLaunchContinuation's collectors into PlaylistResultCollector.
 */
class PlaylistAddFragment : HiltBaseHost(1) {
    companion object {
        /** Compose's stability marker, read by LifecycleStateLauncher. */
        @JvmField val STABILITY = 0
    }

    /** The playing source of the song to add ("LOCAL" or empty for the library's own songs). */
    var sourceType: String = ""

    /** The playing source as mode 0 sets it (SourcePlayingCollector). */
    var playlistName: String
        get() = sourceType
        set(value) { sourceType = value }

    /** The one song to add, or null when a list of songs is added. */
    var song: Song? = null

    /** The song to add as mode 3 sets it (MainViewModel.playlistState). */
    var selectedSong: Song?
        get() = song
        set(value) { song = value }

    /** The songs to add when there is no single song. */
    var songs: List<Song>? = null

    /** The songs to add as mode 4 sets them (MainViewModel.songsState). */
    var songList: List<Song>?
        get() = songs
        set(value) { songs = value }

    /** The equalizer whose name the added songs keep (PlaylistAndEqualizerObserver kind 1). */
    var equalizer: Equalizer? = null

    /**
     * Reading viewModel requires the fragment to be attached, because activityViewModels looks the
     * model up on the activity.
     */
    val viewModelLazy = activityViewModels<MainViewModel>()
    val viewModel: MainViewModel get() = viewModelLazy.value

    /** Stores a picked song (SongActionCallback 3); the outcome comes back on viewModel.uiState. */
    fun songViewModel(): MainViewModel = viewModel
    /**
     * Activity-scoped, so these are the same instances every fragment of the activity gets for the
     * type.
     */
    val playlistViewModel: PlaylistViewModel by activityViewModels()
    private val equalizerViewModel: EqualizerViewModel by activityViewModels()

    /** The playlists the sheet lists; their count is held against the free limit. */
    val playlists = ArrayList<Playlist>()
    /**
     * items and playlistAdapter are second names for the same objects, not copies.
     */
    val items get() = playlists

    val adapter = PlaylistAdapter2()
    val playlistAdapter get() = adapter

    lateinit var binding: PlaylistAddSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlaylistAddSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With arguments but no "THEME_ID", getInt gives 0; with no arguments at all, the elvis
        // gives 0; both cases fall back to style 0.
        adapter.thumbStyle = arguments?.getInt("THEME_ID") ?: 0
        // One callback instance serves every row.
        adapter.onItemAction = SongActionCallback(this, 3)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvCreatePlaylist.setOnClickListener(com.applovin.impl.a.a.c_2(this, 7))
        // Both observers are tied to the view's lifecycle, so they stop with the view and are
        // registered again for a new one.
        playlistViewModel.playlists.observe(viewLifecycleOwner, FunctionObserver(PlaylistAndEqualizerObserver(this, 0), 14))
        equalizerViewModel.selectionLiveData.observe(viewLifecycleOwner, FunctionObserver(PlaylistAndEqualizerObserver(this, 1), 14))
        // Runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectLifecycle() }
        // The stored theme restyles the rows (MainStateCollector3).
        viewLifecycleOwner.lifecycleScope.launch { app.equalizer.ui2.MainStateCollector3(this@PlaylistAddFragment).collect() }
        // Loaded after the observer is registered, so the result reaches the list.
        playlistViewModel.loadPlaylists()
    }

    /** Asks for a new playlist's name and stores it (the sheet's new-playlist button). */
    fun save() {
        // The name dialog gets no "NAME", so its field starts empty; it is a child of this sheet
        // and closes with it.
        val dialog = EditNameDialogFragment()
        dialog.arguments = bundleOf("TITLE" to getString(R.string.create_play_list))
        dialog.show(childFragmentManager, "DIALOG")
        // Assigned right after show: the dialog appears only when its transaction commits later on
        // the main thread, so no tap can arrive before this line. A cancel reports false, so
        // nothing is created.
        dialog.onConfirm = { ok, name -> if (ok) playlistViewModel.createPlaylist(name) }
    }
}
