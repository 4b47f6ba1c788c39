package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SourceAdapter
import app.binding.FragmentSourceBinding
import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel

/**
 * The music source screen's "partner" tab (page 0 of SourcePlayingActivity's pager): the installed
 * music apps SpotifyAppLoader finds; picking one stores its package as the playing source
 * (SOURCE_PLAYING).
 */
class SourcePlayingFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var binding: FragmentSourceBinding
    val sourceViewModel: Lazy<SourcePlayingViewModel> = activityViewModels()
    val adapter = SourceAdapter(1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSourceBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun view() {
        binding.toolbar.root.visibility = View.GONE
        binding.doneText.visibility = View.GONE
        binding.layoutProgress.visibility = View.VISIBLE
        binding.sourceList.layoutManager = LinearLayoutManager(requireContext())
        binding.sourceList.adapter = adapter
        adapter.onItemClick = { item, _ ->
            sourceViewModel.value.loadPackageSource((item as AppInstalled).packageName)
        }
    }

    override fun collector() {
        sourceViewModel.value.installedApps.observe(viewLifecycleOwner) { apps ->
            adapter.items.clear()
            adapter.items.addAll(apps)
            adapter.notifyDataSetChanged()
            binding.layoutProgress.visibility = View.GONE
        }
        sourceViewModel.value.loadInstalledApps()
    }
}
