/*
 * Shows a screen built from HtgStyleTwoBinding and starts its work in a coroutine tied to the
 * view's lifecycle. When the view is torn down, it tells the hosting MainActivity's view model
 * that the screen is gone.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.binding.HtgStyleTwoBinding
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HtgStyleTwoFragment : BaseFragment() {
    lateinit var binding: HtgStyleTwoBinding

    private val viewModel2: MainViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HtgStyleTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // Launched in viewLifecycleOwner's scope, so the block is cancelled once this fragment's
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = SingleLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Pushed for the how-to row's event: the screen state goes back to none, so the row opens it again. */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? com.elmeza.volume.booter.equalizer.ui.activity.MainActivity)?.mainViewModel()?.onScreenDestroyed()
    }
}
