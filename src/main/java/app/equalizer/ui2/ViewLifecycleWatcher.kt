/*
 * Starts EqualizerCollector1 each time the fragment's view lifecycle reaches CREATED and cancels
 * it when the lifecycle drops below CREATED. The call suspends until that lifecycle is destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewLifecycleWatcher(
    private val fragment: EqualizerFragment2
) {
    var label: Int = 0

    suspend fun invokeSuspend() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            EqualizerCollector1(fragment, null)
        )
    }
}
