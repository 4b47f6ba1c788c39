/*
 * Acts as the catch handler for the search-history flow: it records the error in historyListState
 * and then emits an empty list, so collectors still get a value.
 */
package app.equalizer

import app.state.HistoryListError
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 搜索历史查询出错时的处理：有错误信息则写入错误状态（否则写入 null），并向下游发出空列表。
 */
internal class SearchFlowLambda(private val viewModel: SearchViewModel) {
  suspend operator fun invoke(collector: FlowCollector<List<History>>, error: Throwable) {
    val message = error.message
    // A throwable without a message clears the state to null instead of setting an error.
    viewModel.historyListState.value = if (message != null) HistoryListError(message) else null
    collector.emit(emptyList())
  }
}
