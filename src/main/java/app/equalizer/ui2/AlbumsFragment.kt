/*
 * Lists every song, pages more in as the list nears its end, plays a tapped song with the shown
 * list as the queue, and offers to add the shown songs to the selected playlist. BaseFragment's
 * hooks split the work: view() sets up the toolbar and starts the title and list setup,
 * collector() starts the collectors, and callback() wires back and add. songs holds the shown list
 * that playSong queues, showAddDialog counts and LoadingState pages through as items.
 */
package app.equalizer.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SongAdapter
import app.binding.DialogConfirmBinding
import app.ui.setOnSingleClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.FragmentAlbumsBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import com.elmeza.volume.booter.equalizer.vm.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import loadmore.LoadingState
import screens.LoadMoreCallback

/**
 * The all-songs screen, pushed with empty arguments for the SongSorted state of mainViewModel's
 * fragmentsFlow (MainViewModel.openAllSongs, the Music tab's "see all"). LaunchPairCoroutine starts
 * its collectors: the state's songs, sorted by title, go to the list through SongListObserver, the
 * stored theme picks the rows' thumbnail style; a tap queues the list on the bound player service
 * and plays the song.
 */
class AlbumsFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
        const val DEFAULT_POSITION = 0

        /**
         * Lays out the song list, its taps and its paging: it shows 100 songs at first
         * (SongListObserver), near its end LoadingState asks LoadMoreTask for the next ones (kind 3,
         * ALBUM_MODE). OwnerResumeContinuation is this call's frame, which
         * resumes it with 0.
         */
        @JvmStatic
        suspend fun fetchAlbums(owner: AlbumsFragment, @Suppress("UNUSED_PARAMETER") page: Int) = with(owner) {
            // loadingState must be built after the layout manager is set, because it is handed
            // that manager.
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = songAdapter
            loadingState = LoadingState(binding.recyclerView.layoutManager as LinearLayoutManager).apply { mOnLoadMoreListener = LoadMoreCallback(3, owner) }
            binding.recyclerView.addOnScrollListener(loadingState!!)
            // Taps go by song and ignore the position.
            songAdapter.onItemClick = { song, _ -> playSong(song) }
        }

        /** Closes the "add these songs" dialog (ClickListener). */
        @JvmStatic
        fun dismissDialog(fragment: AlbumsFragment) {
            // Dismisses, then clears the field, so a second call finds null and does nothing; both
            // ClickListener and onDestroyView call this.
            fragment.dialog?.dismiss()
            fragment.dialog = null
        }
    }

    lateinit var binding: FragmentAlbumsBinding

    val mainViewModel: MainViewModel by activityViewModels()
    val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Kept as the Lazy; hasSelection reads .value, so the model is looked up on first use.
     */
    val viewModelState = activityViewModels<PlaylistViewModel>()

    /** Whether a playlist is selected to take the songs (ClickListener). */
    val hasSelection get() = viewModelState.value.selectedPlaylist.value != null

    /** The "add these songs" dialog while it shows. */
    var dialog: Dialog? = null

    /** The songs shown, in the shown order. */
    val songs = ArrayList<Song>()
    /**
     * Created with the fragment, not with the view, so the list and the adapter outlive a
     * destroyed view.
     */
    val songAdapter = SongAdapter()
    val adapter get() = songAdapter

    /** The songs LoadingState pages through (kind 3). */
    val items get() = songs

    /** Asks LoadMoreTask for the next songs near the list's end; set once the list is laid out. */
    var loadingState: LoadingState? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlbumsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /** Shows the screen's title; TitleBindingContinuation is this call's frame. */
    suspend fun bindTitle() {
        binding.toolbar.tvTitle.text = getString(R.string.all_songs)
    }

    override fun view() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 16).
        requireView().setOnClickListener(ClickDispatcher(16))
        // The title and the list setup each run in their own coroutine in the view's scope and are
        // cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch { bindTitle() }
        binding.toolbar.apply {
            imgLeft.setImageResource(R.drawable.ic_toolbar_back)
            imgRight.setImageResource(R.drawable.ic_add)
        }
        viewLifecycleOwner.lifecycleScope.launch { fetchAlbums(this@AlbumsFragment, 0) }
    }

    override fun collector() {
        // The cast lets LaunchPairCoroutine serve as launch's block, whose type has a
        // CoroutineScope receiver.
        viewLifecycleOwner.lifecycleScope.launch(block = LaunchPairCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The stored theme picks the rows' thumbnail style (SongListObserver kind 0). */
    fun DEFAULT_INDEX(themeId: Int) {
        songAdapter.thumbStyle = themeId
        // The style affects every row, so all rows are rebound.
        songAdapter.notifyDataSetChanged()
    }

    override fun callback() {
        // Back shows the "inter_back" interstitial, then pops (LazyFactory variant 11).
        binding.toolbar.imgLeft.setOnSingleClickListener {
            // A tap after the fragment has left its activity does nothing.
            val activity = activity ?: return@setOnSingleClickListener
            // With no ad manager the tap does nothing, because the pop happens only in the
            // callback handed to the interstitial.
            adManager()?.let { ads.CemAdManager.showInterstitial(it, activity, "inter_back", datastore.LazyFactory(this, 11)) }
        }
        binding.toolbar.imgRight.setOnSingleClickListener { showAddDialog() }
    }

    /** Asks whether the shown songs go to the selected playlist: cancel (ClickListener 0) or add (1). */
    private fun showAddDialog() {
        val dialogBinding = DialogConfirmBinding.bind(layoutInflater.inflate(R.layout.dialog_confirm, null))
        // The count covers the songs loaded so far: after a first page of 100, the title is
        // formatted with 100.
        dialogBinding.tvTitle.text = getString(R.string.add_songs_to_playlist, songs.size)
        dialogBinding.btnCancel.setOnSingleClickListener(ClickListener(this, 0))
        dialogBinding.btnOk.setOnSingleClickListener(ClickListener(this, 1))
        // Kept in dialog so that dismissDialog can close it later.
        dialog = Dialog(requireContext()).apply { setContentView(dialogBinding.rootLayout); show() }
    }

    override fun onDestroyView() {
        // Closed before the view goes, so the dialog does not stay on screen after the screen is
        // gone.
        dismissDialog(this)
        super.onDestroyView()
        mainViewModel.onScreenDestroyed()
    }

    /** The whole shown list becomes the queue, then the song plays; nothing happens while unbound. */
    private fun playSong(song: Song) {
        if (!bound) return
        // The queue is set first, so the song that plays belongs to the new queue, which is the
        // whole shown list.
        mediaService.setQueue(songs)
        mediaService.playSong(song)
    }
}
