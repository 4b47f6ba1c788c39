package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * The block reruns each time the view lifecycle reaches CREATED and is cancelled when it is
 * destroyed.
 */
suspend fun viewCreatedWait(f : EqualizerFragment) {
    f.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        onViewCreatedState(f)
    }
}
