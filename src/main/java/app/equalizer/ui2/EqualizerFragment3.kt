/*
 * Shows the audio files of an import folder as a selectable list and adds the picked ones to the
 * library. The base fragment's hooks split the work. view sets up the toolbar and the list and
 * routes row taps to SongActionCallback, which fills selectedSongs. collector starts
 * LoadLocalSongs and a collector tied to the view's lifecycle. callback binds the toolbar icons,
 * and addSelected hands the picked songs to both view models. The theme reaches the rows only
 * through onPositionChanged, which sets the adapter's highlight mode.
 */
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
import kotlinx.coroutines.flow.drop
import app.callbacks.SongActionCallback
import state.PlaylistActions

/**
 * The imported-files list: the audio files received into getExternalFilesDir()/<TITLE> (Wi-Fi
 * transfer, Dropbox), read by LoadLocalSongs, each row with a selection mark; a tap selects or
 * unselects the song (SongActionCallback 6), and the toolbar's check adds the picked songs to the
 * library. The rows follow the app's theme (onPositionChanged).
 */
class EqualizerFragment3 : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_STATE = 0

        /** The theme id collected from the settings (PlaylistEventHandler kind 0) styles the rows. */
        @JvmStatic
        suspend fun onPositionChanged(fragment: EqualizerFragment3, themeId: Int) {
            // Every row's look depends on the theme, so the whole list is redrawn rather than
            // single rows.
            fragment.adapter.highlightMode = themeId
            fragment.adapter.notifyDataSetChanged()
        }

        /** onPositionChanged under the name TextContinuation re-enters; nothing constructs that continuation. */
        @JvmStatic
        suspend fun handleIntValue(fragment: EqualizerFragment3, themeId: Int) = onPositionChanged(fragment, themeId)
    }

    /**
     * Set in onCreateView; reading it before then throws, so only the view hooks touch it.
     */
    lateinit var binding: FragmentImportedSongsBinding

    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Kept as the Lazy itself, so the activity's PlaylistViewModel is looked up only on the first
     * value read, which addSelected does.
     */
    @JvmField val playlistViewModel: Lazy<PlaylistViewModel> = activityViewModels()

    val adapter = SongToAddAdapter()

    /** The audio files of the folder, as songs. */
    val listSong = ArrayList<Song>()

    /** The songs a LoadingState of kind 0 would page through; the folder's files show all at once, so none is set. */
    val songs get() = listSong
    val items get() = listSong
    var loadingState: loadmore.LoadingState? = null

    /** The songs picked from the list. */
    val selectedSongs = ArrayList<Song>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentImportedSongsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 0).
        requireView().setOnClickListener(ClickDispatcher(0))
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            // The title comes from the TITLE argument; without arguments the text is set to null
            // and shows empty.
            tvTitle.text = arguments?.getString("TITLE")
            imgRight.setImageResource(R.drawable.ic_checked_green)
        }
        // One vertical row per song.
        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
        adapter.onItemClick = SongActionCallback(this, 6)
    }

    override fun collector() {
        LoadLocalSongs(this).load()
        // Launched in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollector4(this@EqualizerFragment3).invokeSuspend() }
    }

    override fun callback() {
        // Back pops this screen without adding anything.
        binding.toolbar.imgLeft.setOnSingleClickListener { parentFragmentManager.popBackStack() }
        // The check runs addSelected once per tap; setOnSingleClickListener drops fast repeats.
        binding.toolbar.imgRight.setOnSingleClickListener { addSelected() }
    }

    /**
     * The picked files go into the library as imported songs, where the Music tab lists and plays
     * them, and are handed on as an edit in PlaylistActions, as the Dropbox import hands its files;
     * with nothing picked the screen just closes.
     */
    fun addSelected() {
        // Nothing picked: the screen closes without touching either view model.
        if (selectedSongs.isEmpty()) {
            parentFragmentManager.popBackStack()
            return
        }
        // The flag is set on the shared Song objects before either hand-off, so both receivers see
        // them as imported.
        selectedSongs.forEach { it.isImportDevice = true }
        // A new ArrayList is passed here and toList below makes another copy, so later changes to
        // selectedSongs don't reach either view model's list.
        mainViewModel.addSongs(ArrayList(selectedSongs))
        playlistViewModel.value.insertSongs(PlaylistActions, selectedSongs.toList())
    }
}
