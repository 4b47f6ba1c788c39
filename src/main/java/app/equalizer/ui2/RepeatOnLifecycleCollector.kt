/*
 * Collects the flow and discards its values each time the fragment reaches the given state, and
 * cancels collection when it drops below that state.
 */
package app.equalizer.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

private suspend fun collectRepeatOnLifecycle(fragment: Fragment, state: Lifecycle.State, flow: Flow<*>) {
    fragment.repeatOnLifecycle(state) {
        flow.collect()
    }
}
