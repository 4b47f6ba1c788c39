package app.equalizer.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectLifecycle(
    thisRef: Fragment,
    state: Lifecycle.State,
    dataStore: ki.d_2
) {
    // Runs the collector each time the lifecycle reaches state and cancels it when it drops below,
    // suspending until the fragment is destroyed.
    thisRef.repeatOnLifecycle(state, ToggleDialog(dataStore))
}
