package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SongAdapter
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.FragmentAlbumsBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.launch
import mappers.SongMapper
import state.SongSorted

/**
 * The all-songs screen, pushed with empty arguments for the SongSorted state of mainViewModel's
 * fragmentsFlow (MainViewModel.openAllSongs, the Music tab's "see all"). Shows the state's songs
 * sorted by title, the order the app sorts a song list in (PlaylistViewModel.sortSongList); a tap
 * queues the list on the bound player service and plays the song.
 */
class AlbumsFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_POSITION = 0
    }

    lateinit var binding: FragmentAlbumsBinding

    val mainViewModel: MainViewModel by activityViewModels()

    /** The songs shown, in the shown order. */
    val songs = ArrayList<Song>()
    val songAdapter = SongAdapter()
    val adapter get() = songAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlbumsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            tvTitle.text = getString(R.string.all_songs)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = songAdapter
        songAdapter.onItemClick = { song, _ -> playSong(song) }
    }

    override fun collector() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainViewModel.fragmentsFlow.collect { state ->
                    if (state is SongSorted) showSongs(state.listSong)
                }
            }
        }
    }

    override fun callback() {
        binding.toolbar.imgLeft.setOnSingleClickListener { parentFragmentManager.popBackStack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainViewModel.onScreenDestroyed()
    }

    private fun showSongs(list: List<Song>) {
        songs.clear()
        songs.addAll(list.sortedBy { it.name })
        songAdapter.items.clear()
        songAdapter.notifyDataSetChanged()
        songAdapter.addSongs(songs)
    }

    /** The whole shown list becomes the queue, then the song plays; nothing happens while unbound. */
    private fun playSong(song: Song) {
        if (!bound) return
        mediaService.setQueue(songs)
        mediaService.playSong(song)
    }
}
