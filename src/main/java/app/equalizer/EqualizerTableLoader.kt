/*
 * Reaches the equalizer DAO through the view model's repository database and reads its
 * liveDataEqualizers query property; the scope argument is not referenced.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.EqualizerViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 向均衡器 DAO 请求 `equalizer` 表的 LiveData 查询。
 */
internal class EqualizerTableLoader(private val viewModel: EqualizerViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository.database.equalizerDao().liveDataEqualizers
    }
}
