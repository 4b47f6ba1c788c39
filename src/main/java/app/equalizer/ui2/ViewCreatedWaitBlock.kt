package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * The block reruns each time the view lifecycle reaches CREATED and is cancelled when it is
 * destroyed.
 */
suspend fun viewCreatedWait(f : EqualizerFragment) {
    f.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        onViewCreatedState(f)
    }
}

/** Starts the tab's collectors (StartupCoroutine) in the scope that lives while the view is CREATED. */
private suspend fun CoroutineScope.onViewCreatedState(f: EqualizerFragment) =
    (StartupCoroutine(f, null) as suspend CoroutineScope.() -> Unit).invoke(this)
