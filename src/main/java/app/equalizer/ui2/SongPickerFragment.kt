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
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd
import com.elmeza.volume.booter.equalizer.databinding.FragmentSongPickerBinding
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import kotlinx.coroutines.launch
import songstate.AddSongState
import songstate.Added
import songstate.Failed

/**
 * The song picker the source screen opens (BitmapScaler.newSongPickerFragment(isAdd)): the
 * library's songs (MainViewModel.state), of which the first 100 not yet in the selected playlist
 * are offered. Without IS_ADD a tap hands the song to MainActivity to play (ACTION_PLAY_MUSIC,
 * CLEAR_TOP) and closes the current activity; with IS_ADD a tap selects or unselects the song
 * (selectedSongs) and the toolbar's right icon adds the selection to the selected playlist, then
 * closes the picker.
 */
class SongPickerFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0

        /** Only positions below this in the library are offered (SongListCallback.setupCallback). */
        const val MAX_OFFERED = 100
    }

    lateinit var binding: FragmentSongPickerBinding

    val mainViewModel: MainViewModel by activityViewModels()
    val playlistViewModel: PlaylistViewModel by activityViewModels()
    @JvmField val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()

    val adapter = SongToAddAdapter()

    /** The library's songs, as mainViewModel.state last gave them. */
    val songs = ArrayList<Song>()

    /** The selected playlist's songs, which are not offered again. */
    val existingSongs = ArrayList<Song>()

    /** The songs picked in add mode. */
    val selectedSongs = ArrayList<Song>()

    /** The playlist picked songs go to (playlistViewModel.selectedPlaylist); null adds nothing. */
    var playlist: Playlist? = null

    /** Songs handed to the playlist whose outcome hasn't come back yet. */
    private var pending = 0

    private val isAdd get() = arguments?.getBoolean("IS_ADD") == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSongPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 17).
        requireView().setOnClickListener(ClickDispatcher(17))
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            tvTitle.text = getString(R.string.all_songs)
            imgRight.setImageResource(R.drawable.ic_checked_green)
            imgRight.isVisible = isAdd
        }
        adapter.showSelection = isAdd
        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
        // A tap selects in add mode, else plays the song from MainActivity (SongActionCallback 9).
        adapter.onItemClick = SongActionCallback(this, 9)
    }

    override fun collector() {
        // The progress stays until the first list arrives; null, before the first scan, is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.state.collect { if (it != null) showSongs(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            playlistViewModel.selectedPlaylist.collect { onPlaylist(it) }
        }
        playlistViewModel.playlistData.observe(viewLifecycleOwner) { value ->
            @Suppress("UNCHECKED_CAST")
            (value as? List<Song>)?.let {
                existingSongs.clear()
                existingSongs.addAll(it)
                showOffered()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch { playlistViewModel.addSongState.collect { onAddResult(it) } }
        mainViewModel.loadData()
    }

    override fun callback() {
        // Back shows the "inter_back" interstitial, then pops the picker (c_2 kind 15).
        binding.toolbar.imgLeft.setOnClickListener(com.applovin.impl.a.a.c_2(this, 15))
        binding.toolbar.imgRight.setOnSingleClickListener { onDoneClick() }
    }

    private fun showSongs(list: List<Song>) {
        songs.clear()
        songs.addAll(list)
        showOffered()
        binding.progressBar.visibility = View.GONE
    }

    /** The 100-song cap counts positions in the full list, so songs already in the playlist still use up slots. */
    private fun showOffered() {
        val offered = songs.take(MAX_OFFERED)
            .filter { song -> existingSongs.none { it.id == song.id } }
            .map { SongToAdd(it, selectedSongs.contains(it)) }
        adapter.songs.clear()
        adapter.songs.addAll(offered)
        adapter.notifyDataSetChanged()
    }

    /** A null playlist does nothing; otherwise its songs are loaded into playlistData. */
    private fun onPlaylist(value: Playlist?) {
        if (value == null) return
        playlist = value
        playlistViewModel.loadPlaylist(value.id)
    }


    /** With nothing selected, or no playlist, the picker just closes; no empty add is sent. */
    private fun onDoneClick() {
        val target = playlist
        if (selectedSongs.isEmpty() || target == null) {
            parentFragmentManager.popBackStack()
            return
        }
        pending = selectedSongs.size
        playlistViewModel.addSongsToPlaylist(
            selectedSongs.map { it.copy(playlistId = target.id, listPlaylist = (it.listPlaylist + target.id).toMutableList()) }
        )
    }

    /** Once every picked song's outcome is back, the picker closes. */
    private fun onAddResult(state: AddSongState) {
        if (pending == 0 || (state !is Added && state !is Failed)) return
        pending--
        if (pending == 0) {
            selectedSongs.clear()
            if (isAdded) parentFragmentManager.popBackStack()
        }
    }
}
