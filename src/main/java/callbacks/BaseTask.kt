package callbacks

import app.callbacks.collectWhileCreated
import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity

/**
 * The widget-user screen's theme collection: WidgetUserActivity.collectWhileCreated ->
 * WidgetUserCollectBlock -> WidgetUserCollector -> ThemeStyler kind 1.
 */
suspend fun BaseTask(activity: WidgetUserActivity) = activity.collectWhileCreated()
