/*
 * Collects lists of history rows and republishes each one, empty or not, as HistorySuccess on the
 * search view model.
 */
package app.collector

import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import state.HistorySuccess

/** Publishes a loaded search-history list as the view model's history state. */
class SearchHistoryByCategorySuccess(private val viewModel: SearchViewModel) : FlowCollector<List<History>> {
    override suspend fun emit(value: List<History>) {
        // Each emission replaces the previous state outright; nothing is merged with the list
        // shown before.
        viewModel.historyListState.value = HistorySuccess(value)
    }
}
