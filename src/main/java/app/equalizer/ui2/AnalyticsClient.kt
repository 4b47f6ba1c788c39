/*
 * Keeps a screen in step with the shared EqualizerViewModel while it is created.
 * BandsViewModel.onCreate restarts LoadBandsCoroutine through repeatOnLifecycle. StateCollectBlock
 * hands the owner to stateCollect, and LoadBandsErrorHandler turns error results into toasts.
 * StateDispatchBlock writes each power value into isEqualizerEnabled, the one piece of state the
 * jobs share with the screen.
 */
package app.equalizer.ui2

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import state.EqualizerDataError
import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * A screen ClickDispatcher kind 1 names by its INIT_FLAG; no file shows it or gives it views. While
 * it is created it runs LoadBandsCoroutine: the equalizer's power (StateCollectBlock) and the
 * equalizer edits' errors (LoadBandsErrorHandler), in the shape of the preset sheet's PlayerStateLauncher.
 */
class AnalyticsClient : BandsViewModel() {
    companion object {
        const val INIT_FLAG = 0
    }
}

/** The screen as LoadBandsCoroutine names its owner (a Java type, so a class, not an alias). */
abstract class BandsViewModel : BaseFragment() {
    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets the same
     * EqualizerViewModel and sees the same results.
     */
    private val equalizerViewModel: EqualizerViewModel by activityViewModels()

    fun viewModel(): EqualizerViewModel = equalizerViewModel

    /** The stored equalizer power, as StateDispatchBlock last saw it. */
    var isEqualizerEnabled = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        lifecycleScope.launch {
            // repeatOnLifecycle starts the block when the lifecycle reaches CREATED and cancels it
            // if the lifecycle falls below that. It returns only once the lifecycle is destroyed,
            // so launching it from onCreate registers it once.
            repeatOnLifecycle(Lifecycle.State.CREATED, LoadBandsCoroutine(this@BandsViewModel, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/** LoadBandsCoroutine's first job: stateCollect (StateCollectBlock.kt). */
class StateCollectBlock(private val owner: BandsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The owner must be an AnalyticsClient; for any other BandsViewModel subclass the cast throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope) = stateCollect(owner as AnalyticsClient)
}

/** The equalizer's stored power (EqualizerViewModel.state) for the screen; kind 0 keeps it. */
class StateDispatchBlock(private val owner: AnalyticsClient, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emitted value must be a Boolean, or the cast throws and ends the collection.
        owner.isEqualizerEnabled = value as Boolean
    }
}

/** LoadBandsCoroutine's second job: an equalizer edit's error is shown as a toast, then cleared. */
class LoadBandsErrorHandler(private val owner: BandsViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.viewModel().dataResult.filterNotNull().collect { result ->
        if (result is EqualizerDataError) {
            // With no context (the fragment detached) no toast is shown, but the result is still
            // reset below.
            owner.context?.let { Toast.makeText(it, result.message, Toast.LENGTH_SHORT).show() }
            owner.viewModel().resetDataResult()
        }
    }
}
