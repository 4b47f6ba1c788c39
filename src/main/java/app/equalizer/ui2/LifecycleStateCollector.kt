package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * CREATED keeps observeTimer running while the view exists, including when it is stopped.
 */
private suspend fun SleepTimerFragment.collectLifecycleState() =
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        observeTimer()
    }
