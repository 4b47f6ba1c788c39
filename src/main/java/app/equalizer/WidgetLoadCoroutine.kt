/*
 * Starts a widget refresh loop: it collects the repository's volume level flow and hands each
 * value to WidgetUpdateCollector, which rebuilds and pushes the widget for widgetId.
 */
package app.equalizer

import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import widget.IntList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map

/**
 * 收集仓库中的音量档位流，交给 WidgetUpdateCollector 更新小部件。
 */
internal class WidgetLoadCoroutine(
    private val viewModel: WidgetDetailViewModel,
    private val widgetItem: WidgetItem,
    private val widgetId: Int,
    private val widgetSize: IntList
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A shared mutable holder lets every emission see the click action chosen by an earlier
        // one; it stays empty until a known level arrives.
        val clickAction = Ref.ObjectRef<String>()
        clickAction.element = ""
        // A null level becomes -1, which matches no level in the collector, so the last click
        // action is kept; collect suspends for as long as the flow runs.
        viewModel.repository.volumeLevelFlow.map { it ?: -1 }.collect(
            WidgetUpdateCollector(
                clickAction = clickAction,
                viewModel = viewModel,
                widgetItem = widgetItem,
                widgetId = widgetId,
                widgetSize = widgetSize
            )
        )
    }
}
