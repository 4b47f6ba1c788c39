/*
 * Builds the music source list: view() fills SourceAdapter with four fixed rows whose package
 * names are drawable ids turned into strings. collector() starts the collection of theme and
 * playlist edits on the view's lifecycle. callback() sends row taps and the back arrow through
 * FragmentClickHandler. All three read binding, so they must run after onCreateView has inflated
 * it. The toolbar shows only when the IS_SHOW_TITLE argument is true.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SourceAdapter
import app.binding.FragmentSourceBinding
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The music source screen's "music" tab (page 1 of SourcePlayingActivity's pager, argument
 * IS_SHOW_TITLE): the sources Music library, Dropbox, Wi-Fi transfer and Video, each opened by
 * FragmentClickHandler behind the "inter_detail" interstitial. A built-in source's packageName is
 * its icon's drawable id (SourceAdapter).
 */
class HomeFragment2 : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSourceBinding
    /**
     * Kept as a Lazy rather than a delegate, so callers read viewModelLazy.value. It is scoped to
     * the hosting activity, so every fragment of that activity gets the same instance.
     */
    @JvmField val viewModelLazy: Lazy<SourcePlayingViewModel> = activityViewModels()
    val adapter = SourceAdapter(1)
    val mainViewModel: MainViewModel by activityViewModels()

    /** Reloads the playlists whose edits the screen follows (viewModel.playlistFlow, ResultCollector kind 1). */
    fun loadLocalPlaylists() = viewModel.playlistViewModel.loadPlaylists()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSourceBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun view() {
        // A missing arguments bundle or a missing key counts as false, which hides the toolbar.
        binding.toolbar.root.visibility = if (arguments?.getBoolean("IS_SHOW_TITLE") == true) View.VISIBLE else View.GONE
        binding.toolbar.tvTitle.text = getString(R.string.music)
        binding.toolbar.imgLeft.setImageResource(R.drawable.ic_toolbar_back)
        binding.doneText.visibility = View.GONE
        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
        // The adapter is a field created with the fragment and outlives its view, so it is cleared
        // first; otherwise a second view() after view recreation would append the four rows again.
        adapter.items.clear()
        // Each packageName is the drawable's integer id as decimal text; for example, the Music
        // library row carries the id of ic_song_thumb_green.
        adapter.items.addAll(listOf(
            AppInstalled(R.drawable.ic_song_thumb_green.toString(), getString(R.string.music_library)),
            AppInstalled(R.drawable.ic_folder_green.toString(), getString(R.string.dropbox)),
            AppInstalled(R.drawable.bg_wifi_transfer_green.toString(), getString(R.string.wifi_transfer)),
            AppInstalled(R.drawable.ic_thumb_song_source_green.toString(), getString(R.string.video))
        ))
        // A full refresh, because the whole list was replaced.
        adapter.notifyDataSetChanged()
    }

    /** While the view is CREATED, collectViewCreated runs the theme and playlist-edit jobs (PairLaunchJob). */
    override fun collector() {
        // Launched on the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { collectViewCreated(this@HomeFragment2) }
    }

    override fun callback() {
        // One handler serves every row; only the tapped item is passed on, and the position is
        // ignored.
        val click = FragmentClickHandler(this, 1)
        adapter.onItemClick = { item, _ -> click(item) }
        // The back arrow uses kind 0 and passes no item.
        binding.toolbar.imgLeft.setOnClickListener { FragmentClickHandler(this, 0).invoke(null) }
    }
}
