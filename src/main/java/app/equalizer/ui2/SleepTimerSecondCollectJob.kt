/*
 * A suspend block whose collection restarts each time the timer screen's view lifecycle reaches
 * CREATED. Each run feeds every MainViewModel.stateFlow value to a new ThemeColorHandler; the
 * continuation argument is ignored.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The timer screen's second collector job (ViewModelLaunchJob): while its view exists, the stored
 * theme restyles the screen through ThemeColorHandler kind 0.
 */
class SleepTimerSecondCollectJob(
    private val fragment: SleepTimerFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            fragment.mainViewModel.stateFlow.collect(ThemeColorHandler(fragment, 0))
        }
}
