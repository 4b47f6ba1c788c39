/*
 * Groups songs by the directory of their file and lets the user browse one directory's songs and
 * play them through the bound player service. One RecyclerView switches between the folder adapter
 * and the song adapter. Which adapter is attached tells onBack whether a folder is open.
 * loadFolders builds folders and mainViewModel.folders off the main thread. openFolder copies a
 * folder's songs into songs and songAdapter, and playSong hands songs to the service as the queue.
 * mediaService may be read only while bound is true.
 */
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
import app.adapter.FolderAdapter
import app.adapter.SongAdapter
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Folder
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.FragmentFoldersBinding
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import pl.droidsonroids.gif.GifImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The folders screen, pushed with empty arguments for the PlaylistPlaying state of
 * mainViewModel's fragmentsFlow: the state's songs (the library's songs when it carries none)
 * grouped by the folder of their file. A folder's tap shows its songs, where a song's tap queues
 * the folder on the bound player service and plays the song; back stores the open folder's pending
 * changes (MainViewModel.update) and returns to the folder list.
 */
class FoldersFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var binding: FragmentFoldersBinding

    /**
     * The Lazy is kept so mainViewModel can delegate to it; the view model is resolved from the
     * activity on first read, so other screens share it.
     */
    val mainViewModelState = activityViewModels<MainViewModel>()
    val mainViewModel: MainViewModel by mainViewModelState

    /** The view model the folder's changes are stored through. */
    fun viewModel(): MainViewModel = mainViewModel
    fun obtainViewModel(): MainViewModel = mainViewModel

    /** The open folder, null before one is tapped. */
    val selectedItem: Folder? get() = if (::folder.isInitialized) folder else null

    /** The device's folders, as shown. */
    val folders = ArrayList<Folder>()

    /** The open folder; set once a folder is tapped. */
    lateinit var folder: Folder

    /** True when the open folder was changed and is not stored yet. */
    var hasChanges = false

    /** The songs of the open folder, as shown. */
    val songs = ArrayList<Song>()

    /**
     * Lists the folders; it shares the one RecyclerView with songAdapter.
     */
    val adapter = FolderAdapter()

    /** The rows a LoadingState of kind 2 would page through; the folders show all at once, so none is set. */
    val items get() = songs
    var loadingState: loadmore.LoadingState? = null
    /**
     * Lists the open folder's songs.
     */
    val songAdapter = SongAdapter()

    /** The playing GIF the mini-player shows (PlayerClickHandler kind 0). */
    var gifView: GifImageView? = null

    /** The theme the mini-player's play icon follows: 6 to 9 their own, others the home icon. */
    var playState = 0

    val playlistViewModelLazy = activityViewModels<PlaylistViewModel>()

    /** The library's playlists (PlaylistStateCollector kind 2); no view of the folders screen lists them yet. */
    val playlists = ArrayList<Playlist>()

    /** The loaded playlists replace the held ones. */
    fun showPlaylists(loaded: List<Playlist>) {
        // Cleared before adding, so a repeated load replaces the held playlists rather than
        // appending.
        playlists.clear()
        playlists.addAll(loaded)
    }

    /** The bound player service; read it only while bound is true. */
    fun musicService(): VolumeBoosterService = mediaService
    val mediaSession: VolumeBoosterService get() = mediaService

    /** The view is shown and the player service bound. */
    val isViewReady: Boolean
        get() = view != null && bound

    /** The bound player service (SongActionCallback kind 8); read it only while isViewReady. */
    fun playerViewModel(): VolumeBoosterService = mediaService

    /**
     * folder stays set after returning to the list, so a folder counts as open only while
     * songAdapter is also attached.
     */
    private val folderOpen get() = ::folder.isInitialized && binding.recyclerView.adapter === songAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentFoldersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 9).
        requireView().setOnClickListener(ClickDispatcher(9))
        binding.toolbar.imgLeft.setImageResource(R.drawable.ic_toolbar_back)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter.onItemClick = { folder, _ -> openFolder(folder) }
        songAdapter.onItemClick = { song, _ -> playSong(song) }
        // A new GIF view is made with each view creation, showing the play animation.
        gifView = GifImageView(requireContext()).apply { setImageResource(R.drawable.animation_play_song) }
        // The view always starts on the folder list, even when a folder was open before the view
        // was recreated.
        showFolderList()
    }

    override fun collector() {
        // LifecycleCollector2 runs SyncAllJob's three jobs while the view is CREATED.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleCollector2(this@FoldersFragment).collect() }
        // PlaylistFlowCollectJob follows the library's playlists while the view is CREATED.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle starts the job each time the view reaches CREATED and cancels it
            // when the lifecycle falls below; the cast lets the job object serve as the block.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, PlaylistFlowCollectJob(this@FoldersFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun callback() {
        // Back goes through onBack, so an open folder's pending changes are stored before the list
        // shows.
        binding.toolbar.imgLeft.setOnSingleClickListener { onBack() }
    }

    /** Once bound, the mini-player follows the service's song (PlayerClickHandler kind 0). */
    override fun onMediaServiceBound() {
        // Without a live view there is no owner to observe with, so nothing is observed; LiveData
        // drops the observer when that owner is destroyed.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        mediaService.sourcePlayingState.observe(owner, app.callbacks.FunctionObserver(PlayerClickHandler(this, 0), 14))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is told the screen's view is gone once the base class has torn it down.
        mainViewModel.onScreenDestroyed()
    }

    /** True when the shown folders group the library's songs (the state carried none). */
    var fromLibrary = false

    /**
     * Groups the songs by folder (the library's songs when none are given) with each folder's
     * stored like; MainViewModelCollector2 shows them.
     */
    suspend fun loadFolders(given: List<Song>) {
        // Set before the IO work, so FoldersThirdCollectJob regroups only when the shown folders
        // came from the library.
        fromLibrary = given.isEmpty()
        // The repository and the folder table are read on the IO dispatcher; folders and the flow
        // are filled after withContext returns to the caller's dispatcher.
        val grouped = withContext(Dispatchers.IO) {
            val list = given.ifEmpty { mainViewModel.repository.getSongs() }
            // A stored folder with a null isLike counts as not liked, and a path missing from the
            // table also gives false below.
            val liked = mainViewModel.repository.database.folderDao().getFolders()
                .associate { it.path to (it.isLike == true) }
            // Example: /x/Music/a.mp3 and /x/Music/b.mp3 give one folder /x/Music named Music with
            // 2 songs. A path with no parent falls under "/", whose empty name is replaced by the
            // path itself. Folders sort by name, not path.
            list.groupBy { File(it.path).parent ?: "/" }.map { (path, folderSongs) ->
                Folder(path, File(path).name.ifEmpty { path }, folderSongs.size, liked[path] ?: false, folderSongs.toMutableList())
            }.sortedBy { it.name }
        }
        // folders and mainViewModel.folders get the same grouped list.
        folders.clear()
        folders.addAll(grouped)
        mainViewModel.folders.value = grouped
    }

    private fun showFolderList() {
        binding.toolbar.tvTitle.text = getString(R.string.folders)
        // Attaching the folder adapter is what makes folderOpen false.
        binding.recyclerView.adapter = adapter
    }

    private fun openFolder(shown: Folder) {
        // Set before the adapter swap so folderOpen and onBack see the new folder.
        folder = shown
        // A newly opened folder starts with nothing to store.
        hasChanges = false
        songs.clear()
        // songs holds its own copy of the folder's list, so changes to songs don't alter the
        // Folder's list.
        songs.addAll(shown.songs)
        // The adapter's rows are emptied and redrawn before the new songs go in, so the previous
        // folder's rows don't remain.
        songAdapter.items.clear()
        songAdapter.notifyDataSetChanged()
        songAdapter.addSongs(songs)
        binding.toolbar.tvTitle.text = shown.name
        binding.recyclerView.adapter = songAdapter
    }

    /** From a folder: stores its pending changes and shows the folder list again; from the list: leaves. */
    private fun onBack() {
        // On the folder list, back leaves the screen.
        if (!folderOpen) {
            parentFragmentManager.popBackStack()
            return
        }
        if (hasChanges) {
            // Only a changed folder is written; the flag is reset so the write happens once per
            // change.
            viewModel().update(folder)
            hasChanges = false
        }
        showFolderList()
    }

    /** The open folder's songs become the queue, then the song plays; nothing happens while unbound. */
    private fun playSong(song: Song) {
        // While unbound, mediaService can't be read, so the tap is ignored.
        if (!bound) return
        // The queue is set first so the song plays within the open folder's queue.
        mediaService.setQueue(songs)
        mediaService.playSong(song)
    }
}
