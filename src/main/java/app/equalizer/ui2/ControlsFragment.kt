package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentControlsBinding
import com.elmeza.volume.booter.equalizer.R

/** The controls screen, pushed for ControlsState: a toolbar whose back icon leaves, and its header. */
class ControlsFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var binding: FragmentControlsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentControlsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        binding.toolbar.tvTitle.text = getString(R.string.controls)
        // Back shows the "inter_back" interstitial, then pops (c_2 kind 14).
        binding.toolbar.ivImage1.setOnClickListener(com.applovin.impl.a.a.c_2(this, 14))
    }
}
