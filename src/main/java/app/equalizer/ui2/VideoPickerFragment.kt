/*
 * view() sets up the toolbar, the adapter and a tap handler. collector() starts
 * SleepTimerLifecycleCollector, which feeds the video rows and extraction events, and a second
 * coroutine that follows playlist adds; callback() makes the back icon pop the back stack. Videos
 * become rows through videoRows, which wraps each one in a Song marked isVideo. Extraction
 * outcomes reach onConvert, which toggles the progress bar, stores a successful result through
 * MainViewModel.addSongs and clears the event. Several accessors return the same lazily created
 * view models under different names.
 */
package app.equalizer.ui2

import app.callbacks.SongActionCallback
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SongToAddAdapter
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd
import com.elmeza.volume.booter.equalizer.data.model.entity.Video
import com.elmeza.volume.booter.equalizer.data.model.reponse.VideoConvert
import com.elmeza.volume.booter.equalizer.databinding.FragmentVideoPickerBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.VideoViewModel
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.VideoConvertError
import state.VideoConvertStart
import state.VideoConvertSuccess

/**
 * The device's videos (the video table, and each new media scan through
 * MainViewModel.videosLiveData). Without IS_ADD a tap extracts the video's audio into
 * outputDir/<name>.mp3 (VideoViewModel.extractAudio, ExtractAudioJob) and the new audio file is
 * stored in the library as a song; with IS_ADD a tap selects or unselects the video
 * (selectedSongs).
 */
class VideoPickerFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var binding: FragmentVideoPickerBinding

    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Lazy, so the activity-scoped VideoViewModel is only looked up on first use.
     */
    private val videoViewModelLazy = activityViewModels<VideoViewModel>()

    /**
     * Same instance as getViewModel() and the videoViewModel property.
     */
    fun videoViewModel(): VideoViewModel = videoViewModelLazy.value

    private val playlistViewModelLazy = activityViewModels<PlaylistViewModel>()

    /** The playlists' view model whose add outcomes the add mode follows (StateFlowCollectJob). */
    fun getPlaylistViewModel(): PlaylistViewModel = playlistViewModelLazy.value

    /** The view model whose flow holds the list state (FlowCollectorCoroutine). */
    @JvmName("getVideoViewModel")
    fun getViewModel(): VideoViewModel = videoViewModelLazy.value

    /** Shown when the list state holds no video. */
    val emptyView: View get() = binding.emptyView

    /**
     * Its selection display follows IS_ADD, and its clicks go to SongActionCallback kind 10.
     */
    val adapter = SongToAddAdapter()

    /** The videos picked in add mode. */
    val selectedSongs = ArrayList<Song>()
    /**
     * An alias: the same list object as selectedSongs.
     */
    val selectedItem get() = selectedSongs

    /**
     * Returns the same activity-scoped MainViewModel as the property.
     */
    fun obtainViewModel(): MainViewModel = mainViewModel

    /** Where the extracted audio files are written. */
    val outputDir: File? get() = context?.getExternalFilesDir(Environment.DIRECTORY_MUSIC)

    /** The add button's state (ClickHandler2): the picked videos and the ones already extracted. */
    val listVideoSelected = ArrayList<Video>()
    val listVideoConverted = ArrayList<File>()
    /**
     * Same as outputDir: null when the fragment has no context or the platform reports no external
     * files directory.
     */
    val outputFolder: File? get() = outputDir
    val songViewModel: PlaylistViewModel get() = getPlaylistViewModel()
    /**
     * The getter is renamed because getViewModel() already takes the JVM name getVideoViewModel;
     * without the rename the two would clash.
     */
    val videoViewModel: VideoViewModel @JvmName("videoModel") get() = videoViewModelLazy.value

    /**
     * False with no arguments or no IS_ADD key.
     */
    private val isAdd get() = arguments?.getBoolean("IS_ADD") == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentVideoPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 18).
        requireView().setOnClickListener(ClickDispatcher(18))
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            tvTitle.text = getString(R.string.video_picker_title)
            // The right icon is hidden in both modes, unlike the song screens' check icon.
            imgRight.visibility = View.GONE
        }
        // Rows show their selection state only in add mode.
        adapter.showSelection = isAdd
        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
        // A tap selects in add mode, else extracts the video's audio (SongActionCallback 10).
        adapter.onItemClick = SongActionCallback(this, 10)
    }

    @Suppress("UNCHECKED_CAST")
    override fun collector() {
        // collect suspends this coroutine, which is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { SleepTimerLifecycleCollector(this@VideoPickerFragment).collect() }
        // StateFlowCollectJob follows the playlist adds' outcomes while the view is CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle restarts StateFlowCollectJob whenever the view reaches CREATED and
            // cancels it when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, StateFlowCollectJob(this@VideoPickerFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun callback() {
        // Back only pops this fragment from its parent's back stack, with no interstitial and no
        // activity finished.
        binding.toolbar.imgLeft.setOnSingleClickListener { parentFragmentManager.popBackStack() }
    }

    /** The rows the videos are listed as (VideoPickerThirdCollectJob). */
    fun videoRows(videos: List<Video?>) = videos.filterNotNull().map { SongToAdd(videoSong(it), false) }

    /** The row a video is listed as: a song flagged as video, with the video's path and name. */
    private fun videoSong(video: Video) = Song(
        video.id, video.name, video.path, video.format, "", "", video.timestamp, video.duration, null,
        -1L, -1L, listPlaylist = mutableListOf(), isVideo = true, eqName = ""
    )


    fun onConvert(event: VideoConvert) {
        when (event) {
            is VideoConvertStart -> binding.progressBar.visibility = View.VISIBLE
            is VideoConvertSuccess -> {
                binding.progressBar.visibility = View.GONE
                // toSong turns the extracted result into a library Song, which goes to addSongs as
                // a one-element list.
                mainViewModel.addSongs(arrayListOf(toSong(event.song)))
                // Only a finished outcome, success or error, is cleared; a start event is left in
                // place.
                videoViewModel().clearEvent()
            }
            is VideoConvertError -> {
                binding.progressBar.visibility = View.GONE
                // A null message falls back to the common error text.
                Toast.makeText(requireContext(), event.message ?: getString(R.string.common_error), Toast.LENGTH_SHORT).show()
                videoViewModel().clearEvent()
            }
            else -> {}
        }
    }
}
