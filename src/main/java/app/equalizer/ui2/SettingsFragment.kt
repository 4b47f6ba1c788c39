package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSettingsBinding
import com.elmeza.volume.booter.equalizer.R

/** The screen pushed for SettingsState: a toolbar whose back icon pops it. */
class SettingsFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        binding.toolbar.tvTitle.text = getString(R.string.settings_screen)
        binding.toolbar.ivImage1.setOnClickListener { backToHome() }
    }
}
