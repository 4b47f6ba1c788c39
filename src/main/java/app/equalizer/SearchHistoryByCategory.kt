/*
 * Collects the history flow for one category into SearchHistoryByCategorySuccess and routes any
 * upstream exception to SearchFlowLambda, which replaces the failed stream with one empty list.
 */
package app.equalizer

import app.collector.SearchHistoryByCategorySuccess
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * 按分类查询搜索历史，出错时交给 SearchFlowLambda 处理，结果交给收集器。
 */
internal class SearchHistoryByCategory(private val viewModel: SearchViewModel, private val category: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // catch sees only exceptions from the repository flow, not from the collector, and collect
        // suspends until the flow completes.
        viewModel.repository.getHistoryByCategory(category)
            .catch { e -> SearchFlowLambda(viewModel)(this, e) }
            .collect(SearchHistoryByCategorySuccess(viewModel))
    }
}
