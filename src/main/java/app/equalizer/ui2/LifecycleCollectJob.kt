/*
 * Collects dataStore and ignores its values while thisRef is at least at state. repeatOnLifecycle
 * cancels the collection when the lifecycle drops below state and restarts it on return.
 */
package app.equalizer.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

internal suspend fun collectLifecycle(
    thisRef: Fragment,
    state: Lifecycle.State,
    dataStore: Flow<*>
) {
    thisRef.repeatOnLifecycle(state) { dataStore.collect() }
}
