/*
 * Inserts one search history row and publishes the outcome to historyState, either as a success
 * with DataAdded and the same history or as an error message.
 */
package app.equalizer

import state.DataAdded
import state.HistoryDataError
import state.HistoryDataSuccess
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 插入一条搜索历史，并按返回的行 id 发布成功或错误状态。
 */
internal class HistoryInserter(private val viewModel: SearchViewModel, private val history: History) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // An id of 0 or more counts as inserted, while -1 yields the error state.
        val result = viewModel.repository.insertHistory(history)
            .takeIf { it > -1 }
            ?.let { HistoryDataSuccess(DataAdded, history) }
            ?: HistoryDataError("insert to history failed")
        viewModel.historyState.value = result
    }
}
