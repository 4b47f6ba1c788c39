package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The library's song list. Without the IS_ADD argument a tap queues the list on the bound player
 * service and plays the song; with IS_ADD a tap selects or unselects the song (selectedSongs) and
 * the toolbar's right icon adds the selection to the playlist PLAYLIST_ID, then closes the add
 * screen's activity.
 */
class SongListFragment : BaseFragment(), PopupMenuListener {
    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FragmentSongListBinding

    val mainViewModel: MainViewModel by activityViewModels()
    val viewModelLazy = activityViewModels<PlaylistViewModel>()
    val playlistViewModel: PlaylistViewModel by viewModelLazy
    @JvmField val sourcePlayingViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()

    val songs = ArrayList<Song>()
    val adapter = SongAdapter()

    /** The songs picked in add mode. */
    val selectedSongs = ArrayList<Song>()

    /** The playlist the picked songs go to in add mode. */
    val playlistId: Long get() = arguments?.getLong("PLAYLIST_ID", -5555L) ?: -5555L

    /** When the last touch on the add menu went down. */
    var touchDownTime = 0L

    private val isAdd get() = arguments?.getBoolean("IS_ADD") == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSongListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 3).
        requireView().setOnClickListener(ClickDispatcher(3))
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            tvTitle.text = getString(R.string.all_songs)
            imgRight.setImageResource(R.drawable.ic_checked_green)
            imgRight.isVisible = isAdd
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.onItemClick = { song, _ -> if (isAdd) toggle(song) else playSong(song) }
    }

    override fun collector() {
        viewLifecycleOwner.lifecycleScope.launch {
            showSongs(withContext(Dispatchers.IO) { mainViewModel.repository.getSongs() })
        }
        // A new media scan replaces the list.
        mainViewModel.songsLiveData.observe(viewLifecycleOwner) { showSongs(it) }
    }

    override fun callback() {
        // Back shows the "inter_back" interstitial, then closes the screen's activity (c_2 kind 12).
        binding.toolbar.imgLeft.setOnClickListener(com.applovin.impl.a.a.c_2(this, 12))
        binding.toolbar.imgRight.setOnSingleClickListener { addSelection() }
    }

    private fun showSongs(list: List<Song>) {
        songs.clear()
        songs.addAll(list)
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        adapter.addSongs(songs)
    }

    private fun toggle(song: Song) {
        if (!selectedSongs.remove(song)) selectedSongs.add(song)
    }

    /** The add menu's "Add to playlist" row adds the selection, like the toolbar's right icon. */
    override fun onMenuItemClick(item: MenuItem) {
        if (item == MenuItem.ADD_TO_PLAYLIST) addSelection()
    }

    private fun addSelection() {
        if (!isAdd || selectedSongs.isEmpty()) return
        for (song in selectedSongs) {
            playlistViewModel.addSongToPlaylist(song.copy(playlistId = playlistId, listPlaylist = (song.listPlaylist + playlistId).toMutableList()))
        }
        selectedSongs.clear()
        activity?.finish()
    }

    /** The whole list becomes the queue, then the song plays; nothing happens while unbound. */
    private fun playSong(song: Song) {
        if (!bound) return
        mediaService.setQueue(songs)
        mediaService.playSong(song)
    }
}
