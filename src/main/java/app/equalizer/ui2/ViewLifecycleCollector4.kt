/*
 * Starts SearchCollector1 each time the fragment's view lifecycle reaches CREATED and cancels it
 * when the lifecycle drops below CREATED. The call suspends until that lifecycle is destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ViewLifecycleCollector4(
    private val fragment: EqualizerFragment3
) {
    var label: Int = 0

    suspend fun invokeSuspend() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            SearchCollector1(fragment, null)
        )
    }
}
