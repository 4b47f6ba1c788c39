/*
 * Handles each volume level emitted to it by refreshing one home screen widget. It maps the level
 * to a click action stored in the shared holder. It then builds the list of equalizers, with
 * built-in presets first and custom ones after, to find the index of the current one, and updates
 * or inserts the widget record. Next it picks a layout and provider by widget size, builds
 * RemoteViews and pushes them through AppWidgetManager with retries. Finally it hands an Intent
 * carrying the widget id to the view model on the main thread.
 */
package app.equalizer

import android.appwidget.AppWidgetManager
import android.content.Intent
import widget.IntList
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.elmeza.volume.booter.equalizer.vm.WidgetDetailViewModel
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider
import volume.widget.WidgetRemoteViews
import app.widget2.getCustomEqualizers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 收集音量点击档位：记录对应的点击动作，保存小部件信息，
 * 再按小部件尺寸重建 RemoteViews 并刷新（失败时重试，最多到第 5 次）。
 */
internal class WidgetUpdateCollector(private val clickAction: Ref.ObjectRef<String>, private val viewModel: WidgetDetailViewModel, private val widgetItem: WidgetItem, private val widgetId: Int, private val widgetSize: IntList): FlowCollector<Int> {
  override suspend fun emit(value: Int) {
    val volumeLevel = value
    // 未知档位时保留上一次的点击动作
    when (volumeLevel) {
        // Levels 0 through 7 map in order from mute to max.
        0 -> clickAction.element = "VOLUME_CLICK_MUTE"
        1 -> clickAction.element = "VOLUME_CLICK_30"
        2 -> clickAction.element = "VOLUME_CLICK_60"
        3 -> clickAction.element = "VOLUME_CLICK_100"
        4 -> clickAction.element = "VOLUME_CLICK_125"
        5 -> clickAction.element = "VOLUME_CLICK_150"
        6 -> clickAction.element = "VOLUME_CLICK_175"
        7 -> clickAction.element = "VOLUME_CLICK_MAX"
      }

    val appWidgetManager = AppWidgetManager.getInstance(viewModel.context)
    // The power state is read once per emission and passed unchanged to every attempt below.
    val actionPowerEq = if (coroutine.EqualizerToggleLogger.isPowerOn()) "ACTION_POWER_EQ_ON" else "ACTION_POWER_EQ_OFF"
    val currentEqualizer = viewModel.preferenceHelper.getCurrentEqualizer()
    val list = arrayListOf<Equalizer>()
    // Each preset becomes an Equalizer with id 0, where band6 fills bass and band7 fills
    // virtualizer.
    val listEq = coroutine.EqualizerToggleLogger.getPresets().map {
      Equalizer(id = 0,
        name = it.displayName,
        eq1 = it.bands.band1,
        eq2 = it.bands.band2,
        eq3 = it.bands.band3,
        eq4 = it.bands.band4,
        eq5 = it.bands.band5,
        bass = it.bands.band6,
        virtualizer = it.bands.band7)
    }
    list.addAll(listEq)
    list.addAll(viewModel.repository.getCustomEqualizers())
    // The index counts presets before custom equalizers; for example, with 5 presets the first
    // custom one is at 5, and a name with no match gives -1.
    val index = list.indexOfFirst { entity -> entity.name == currentEqualizer }
    widgetItem.idWidget = widgetId
    // A known widget id only updates the stored row's layout; otherwise id is reset to 0 before
    // widgetItem is inserted as a new row.
    if (viewModel.repository.existsWidget(widgetId)) {
      viewModel.repository.updateWidgetLayout(widgetItem.id, widgetId)
    } else {
      widgetItem.id = 0
      viewModel.repository.insertWidget(widgetItem)
    }
    // The action string reflects whether a song is playing at the moment this level arrives.
    val action = if (viewModel.preferenceHelper.isPlayingSong()) "com.elmeza.volume.booter.equalizer.play" else "com.elmeza.volume.booter.equalizer.pause"
    // Sizes other than these three skip the view rebuild but still send the result Intent.
    when (widgetSize) {
      IntList.w2x2 -> {
        widgetItem.sizeWidget = IntList.w2x2
        // Starting at 1, a failing 2x2 update is tried with attempts 1 to 5, which is five tries,
        // and attempts is also passed into WidgetRemoteViews.
        var attempts = 1
        var error: Exception? = null
        do {
          if (error != null) attempts++
          val widgetRemoteViews = WidgetRemoteViews(viewModel.context, widgetItem, R.layout.widget_layout_2x2, attempts, index, actionPowerEq, clickAction.element, action, 0)
          widgetRemoteViews.buildViewLandscape(widgetId)
          try {
            android.util.Log.d("TAG345", "setWidget: $widgetId")
            viewModel.notifyWidgetUpdate(viewModel.context, Widget2x2Provider::class.java)
            appWidgetManager?.updateAppWidget(widgetId, widgetRemoteViews)
            break
          } catch (e: Exception) {
            error = e
            e.printStackTrace()
          }
        } while (attempts < 5)
      }

      IntList.w4x2 -> {
        widgetItem.sizeWidget = IntList.w4x2
        // Starting at 2 gives at most four tries here, with attempts 2 to 5.
        var attempts = 2
        var error: Exception? = null
        do {
          if (error != null) attempts++
          val widgetRemoteViews = WidgetRemoteViews(viewModel.context, widgetItem, R.layout.widget_layout_4x2, attempts, index, actionPowerEq, clickAction.element, action, 1)
          widgetRemoteViews.buildViewLandscape(widgetId)
          try {
            viewModel.notifyWidgetUpdate(viewModel.context, Widget4x2Provider::class.java)
            appWidgetManager?.updateAppWidget(widgetId, widgetRemoteViews)
            break
          } catch (e: Exception) {
            error = e
            e.printStackTrace()
          }
        } while (attempts < 5)
      }

       // The w4x4 size uses the 4x3 layout and Widget4x3Provider.
       IntList.w4x4-> {
        widgetItem.sizeWidget = IntList.w4x4
        var attempts = 2
        var error: Exception? = null
        do {
          if (error != null) attempts++
          val widgetRemoteViews = WidgetRemoteViews(viewModel.context, widgetItem, R.layout.widget_layout_4x3, attempts, index, actionPowerEq, clickAction.element, action, 2)
          widgetRemoteViews.buildViewLandscape(widgetId)
          try {
            viewModel.notifyWidgetUpdate(viewModel.context, Widget4x3Provider::class.java)
            appWidgetManager?.updateAppWidget(widgetId, widgetRemoteViews)
            break
          } catch (e: Exception) {
            error = e
            e.printStackTrace()
          }
        } while (attempts < 5)
      }
    }

    // The result Intent carries only the widget id under AppWidgetManager.EXTRA_APPWIDGET_ID.
    val result = Intent().apply {
      putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    }
    // The view model setter is called on the main dispatcher, while the work above ran in the
    // caller's context.
    withContext(Dispatchers.Main) { viewModel.setActionApplyWidgetDetail(result) }

  }
}
