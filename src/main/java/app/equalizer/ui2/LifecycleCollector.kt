/*
 * Calls viewModel.loadBands whenever the HomeFragment view lifecycle is at least CREATED;
 * repeatOnLifecycle keeps run suspended until that lifecycle is destroyed.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollector(private val owner: HomeFragment) : SuspendFun {

    override suspend fun run() {
        owner.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            owner.viewModel.loadBands()
        }
    }
}
