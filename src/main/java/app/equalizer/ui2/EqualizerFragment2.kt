/*
 * Inflates its binding in onCreateView and, from initViews, runs ObserveHostCoroutine in the
 * view's coroutine scope, so the theme collection ends with the view. createMainStateCollector
 * builds the ThemeStyler that applies each theme value to this screen.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentEqualizer2Binding
import app.callbacks.ThemeStyler
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The fourteen-row screen ThemeStyler's kind 8 restyles (its marker lines and labels). Its view
 * starts ObserveHostCoroutine, which keeps the stored theme applied while the view is created
 * (EqualizerObserveCoroutine, ViewLifecycleWatcher, EqualizerCollector1, MainStateCollector4).
 * Nothing in the tree opens it.
 */
class EqualizerFragment2 : BaseFragment() {
    lateinit var binding: FragmentEqualizer2Binding

    /**
     * This is the Lazy itself, not the view model: readers go through .value, which looks up the
     * activity's MainViewModel on first use.
     */
    val mainViewModel = activityViewModels<MainViewModel>()

    /** The list TaskDispatcher kind 4 refreshes; the rows here are fixed, so none is set. */
    lateinit var adapter: RecyclerView.Adapter<*>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false; the fragment manager adds the root to the container.
        binding = FragmentEqualizer2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViews() {
        // The cast lets ObserveHostCoroutine run as a receiver block on the launched scope.
        viewLifecycleOwner.lifecycleScope.launch {
            (ObserveHostCoroutine(this@EqualizerFragment2, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    companion object {
        /** The stored theme restyles the screen through ThemeStyler kind 8. */
        @JvmStatic
        fun createMainStateCollector(fragment: EqualizerFragment2) = ThemeStyler(fragment, 8)
    }
}
