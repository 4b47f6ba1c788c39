package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SongToAddAdapter
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.FragmentImportedSongsBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import kotlinx.coroutines.launch

/**
 * The imported-files list: the audio files received into getExternalFilesDir()/<TITLE> (Wi-Fi
 * transfer, Dropbox), read by LoadLocalSongs, each row with a selection mark; a tap selects or
 * unselects the song (selectedSongs). The rows follow the app's theme (onPositionChanged).
 */
class EqualizerFragment3 : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_STATE = 0

        /** The theme id collected from the settings (PlaylistEventHandler kind 0) styles the rows. */
        @JvmStatic
        suspend fun onPositionChanged(fragment: EqualizerFragment3, themeId: Int) {
            fragment.adapter.highlightMode = themeId
            fragment.adapter.notifyDataSetChanged()
        }
    }

    lateinit var binding: FragmentImportedSongsBinding

    val mainViewModel: MainViewModel by activityViewModels()
    @JvmField val playlistViewModel: Lazy<PlaylistViewModel> = activityViewModels()

    val adapter = SongToAddAdapter()

    /** The audio files of the folder, as songs. */
    val listSong = ArrayList<Song>()

    /** The songs picked from the list. */
    val selectedSongs = ArrayList<Song>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImportedSongsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            tvTitle.text = arguments?.getString("TITLE")
            imgRight.visibility = View.GONE
        }
        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
        adapter.onItemClick = { item, _ -> if (item.isSelected) selectedSongs.add(item.song) else selectedSongs.remove(item.song) }
    }

    override fun collector() {
        LoadLocalSongs(this).load()
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollector4(this@EqualizerFragment3).invokeSuspend() }
    }

    override fun callback() {
        binding.toolbar.imgLeft.setOnSingleClickListener { parentFragmentManager.popBackStack() }
    }
}
