/*
 * Runs historyBlock during the fragment's view lifecycle, cancelling it and returning once that
 * view is destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class BindingLifecycleCollector(
    private val fragment: HistoryFragment,
) {

    suspend fun collect() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, historyBlock(fragment))
    }
}
