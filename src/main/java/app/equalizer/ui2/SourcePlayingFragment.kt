/*
 * onViewCreated calls view() and then collector(). view() hides the toolbar and done text, shows
 * the progress and attaches the adapter. collector() starts SyncCoroutine under the view's
 * lifecycle and then asks the view model to load the installed apps. Results reach the list
 * through createSourcePlayingCollector, which replaces the adapter's items and hides the progress.
 * A tap sends the chosen app's package name to loadPackageSource.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SourceAdapter
import app.binding.FragmentSourceBinding
import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The music source screen's "partner" tab (page 0 of SourcePlayingActivity's pager): the installed
 * music apps SpotifyAppLoader finds; picking one stores its package as the playing source
 * (SOURCE_PLAYING). While its view is CREATED, SyncCoroutine runs SourcePlayingCollector (the stored
 * theme restyles the rows) and SourcePlayingStateCollector (the found apps fill the list). Its own
 * [viewModel] is the SourcePlayingViewModel, so it is a plain Fragment (BaseFragment's is the ad one).
 */
class SourcePlayingFragment : Fragment() {
    companion object {
        const val INIT_FLAG = 0

        /** The found apps fill the list and the progress goes (collectSourcePlayingState). */
        @JvmStatic
        fun createSourcePlayingCollector(fragment: SourcePlayingFragment) = FlowCollector<List<AppInstalled>> { apps ->
            fragment.adapter.items.clear()
            // clear and then addAll replace the items instead of appending, so repeated emissions
            // don't duplicate rows; an empty list still hides the progress.
            fragment.adapter.items.addAll(apps)
            fragment.adapter.notifyDataSetChanged()
            fragment.binding.layoutProgress.visibility = View.GONE
        }
    }

    lateinit var binding: FragmentSourceBinding
    /**
     * Exposed as a Lazy: .value looks up the activity-scoped instance on first read.
     */
    val viewModel: Lazy<SourcePlayingViewModel> = activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    val adapter = SourceAdapter(1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSourceBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view() runs first so the adapter is attached before any result can reach it.
        view()
        collector()
    }

    fun view() {
        binding.toolbar.root.visibility = View.GONE
        binding.doneText.visibility = View.GONE
        // Stays visible until the first app list arrives.
        binding.layoutProgress.visibility = View.VISIBLE
        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
        // The click gives an untyped item; the cast takes every row to be an AppInstalled, since
        // the collector adds only those.
        adapter.onItemClick = { item, _ ->
            viewModel.value.loadPackageSource((item as AppInstalled).packageName)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun collector() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle runs SyncCoroutine each time the view reaches CREATED and cancels
            // it when the view is destroyed; the outer launch resumes only then.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, SyncCoroutine(this@SourcePlayingFragment, null) as suspend CoroutineScope.() -> Unit)
        }
        // Called on every view creation, after the collectors' coroutine has been launched.
        viewModel.value.loadInstalledApps()
    }
}
