/*
 * Fills in the controls screen's toolbar and background listeners in initViews. It keeps the
 * screen styled by collecting MainViewModel.themeId in the view's scope, so no theme reaches
 * destroyed views. On leaving, onDestroyView reports to the same activity-scoped MainViewModel.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentControlsBinding
import app.callbacks.ThemeStyler
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.launch
import com.elmeza.volume.booter.equalizer.R

/** The controls screen, pushed for ControlsState: a toolbar whose back icon leaves, and its header. */
class ControlsFragment : BaseFragment() {
    companion object {
        const val INIT_FLAG = 0
    }

    lateinit var binding: FragmentControlsBinding
    /**
     * Activity scoped, so onScreenDestroyed reaches the same MainViewModel the activity and the
     * other screens read.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false; the fragment manager places the root in the container.
        binding = FragmentControlsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs from the base class once onCreateView has returned, so binding and requireView are both
     * set.
     */
    override fun initViews() {
        // Taps on the screen's background stay on it (ClickDispatcher kind 10).
        requireView().setOnClickListener(ClickDispatcher(10))
        binding.toolbar.tvTitle.text = getString(R.string.controls)
        // Back shows the "inter_back" interstitial, then pops (c_2 kind 14).
        binding.toolbar.ivImage1.setOnClickListener(com.applovin.impl.a.a.c_2(this, 14))
        // ThemeStyler's kind 7 restyles the screen for the stored theme.
        viewLifecycleOwner.lifecycleScope.launch { mainViewModel.themeId.collect(ThemeStyler(this@ControlsFragment, 7)) }
    }

    /** The screen state goes back to none, so the screen can be pushed again once it is closed. */
    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super, so the view is torn down before the screen state goes back to none.
        mainViewModel.onScreenDestroyed()
    }
}
