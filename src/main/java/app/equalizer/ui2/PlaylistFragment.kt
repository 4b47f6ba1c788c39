/*
 * The playlist list observes the playlists' LiveData into listAllPlaylist and shows it behind a
 * fixed first row. A tap on any other row goes to ReflectionTypeArgumentLambda kind 2. collector()
 * attaches the observer before asking the view model to load, so the loaded playlists reach it.
 * The back arrow goes through LazyFactory 18.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PlaylistAdapter
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.databinding.FragmentPlaylistBinding
import com.elmeza.volume.booter.equalizer.vm.PlaylistViewModel
import kotlinx.coroutines.launch

/**
 * The playlist list screen LazyFactory (18) and ClickDispatcher (8) name: the stored playlists
 * under a "New Playlist" row, restyled by the stored theme; a search or a playlist's detail opens
 * in its own host (ListResultCollector). ViewLifecycleCollector2 starts its five collectors.
 */
class PlaylistFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    /**
     * Set in onCreateView; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: FragmentPlaylistBinding

    /** The playlists' view model, under the name ListResultCollector reads. */
    val mainViewModel: PlaylistViewModel by activityViewModels()

    val adapter = PlaylistAdapter(1)
    /** The shown playlists; adapter row i + 1 is playlist i. */
    val listAllPlaylist = ArrayList<Playlist>()
    /** The adapter row last acted on. */
    var selectedIndex = -1

    /** The playlists' view model, under the names ReflectionTypeArgumentLambda reads (kinds 1 and 2). */
    fun getPlaylistViewModel() = mainViewModel
    fun getScreenViewModel() = mainViewModel
    /** The playlist whose song count was requested, -1 while none is pending. */
    var selectedPosition = -1
    var colorMode = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun view() {
        requireView().setOnClickListener(ClickDispatcher(8))
        binding.toolbar.imgLeft.setImageResource(R.drawable.ic_toolbar_back)
        binding.toolbar.tvTitle.text = getString(R.string.music)
        binding.rvPlaylist.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPlaylist.adapter = adapter
        // A playlist's row selects it (ReflectionTypeArgumentLambda kind 2); row 0 is "New Playlist".
        adapter.clickListener = { playlist, position ->
            if (position != 0) ReflectionTypeArgumentLambda(this, playlist!!, position as Int, 2).invoke()
        }
    }

    override fun collector() {
        // The observer is tied to the view's lifecycle, so it is removed with the view, and a
        // recreated view attaches a new one.
        mainViewModel.playlists.observe(viewLifecycleOwner) {
            // Cleared and then refilled, so each emission replaces the shown playlists instead of
            // adding to them.
            listAllPlaylist.clear()
            listAllPlaylist.addAll(it)
            adapter.setPlaylists(0, listAllPlaylist)
        }
        // Called after observe, so the observer is already attached when the loaded playlists are
        // posted.
        mainViewModel.getPlaylist()
        // Runs in the view's scope and is cancelled together with the view.
        viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollector2() }
    }

    override fun callback() {
        binding.toolbar.imgLeft.setOnClickListener { datastore.LazyFactory(this, 18).invoke() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells baseViewModel the view is gone, as the detail screen does with its MainViewModel.
        baseViewModel.onScreenDestroyed()
    }
}
