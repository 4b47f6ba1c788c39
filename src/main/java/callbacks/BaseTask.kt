package callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity

/**
 * The widget-user screen's theme collection (WidgetUserActivity.collectWhileCreated ->
 * WidgetUserCollectBlock -> WidgetUserCollector -> WidgetUserEmitter -> ThemeStyler). That chain
 * waits on the themes area (ThemeStyler), so the screen keeps its default colours and this returns
 * at once.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun BaseTask(activity: WidgetUserActivity) {
}
