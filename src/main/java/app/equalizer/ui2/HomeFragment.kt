package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.FragmentHomeBinding
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.vm.MainViewModel

/** The widget gallery, pushed for HomeState: a toolbar whose back icon leaves, over the size tabs. */
class HomeFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var binding: FragmentHomeBinding

    val mainViewModelLazy = activityViewModels<MainViewModel>()

    fun adsManager() = adManager()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        binding.toolbar.tvTitle.text = getString(R.string.widgets)
        // Back shows the "inter_back" interstitial, then pops (c_2 kind 11).
        binding.toolbar.ivImage1.setOnClickListener(com.applovin.impl.a.a.c_2(this, 11))
    }
}
