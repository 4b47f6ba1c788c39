package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class SleepTimerLifecycleCollector(
    private val fragment: AddFragment,
) {

    suspend fun collect() {
        // repeatOnLifecycle suspends until the view lifecycle is destroyed and restarts the block
        // each time it reaches CREATED.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, sleepTimerBlock(fragment))
    }
}
