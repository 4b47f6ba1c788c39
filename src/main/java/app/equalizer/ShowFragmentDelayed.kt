/*
 * Waits 200 ms, then sets fragmentsFlow to the fragment; cancellation during the delay leaves the
 * value unchanged.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.data.model.reponse.Fragment
import com.elmeza.volume.booter.equalizer.vm.MainViewModel
import kotlinx.coroutines.delay

class ShowFragmentDelayed(private val viewModel: MainViewModel, private val fragment: Fragment) {

    suspend fun run() {
        delay(200L)
        viewModel.fragmentsFlow.value = fragment
    }
}
