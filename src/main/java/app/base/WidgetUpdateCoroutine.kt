/*
 * Refreshes app widgets. For each id it loads the stored widget record and skips records whose
 * size or id does not match, then builds RemoteViews from the provider's current selection, power,
 * volume and play state and pushes them with AppWidgetManager. Each widget gets up to four
 * build-and-update attempts, and the loop stops at the first that completes.
 */
package app.base

import android.appwidget.AppWidgetManager
import android.content.Context

class WidgetUpdateCoroutine(
    private val appWidgetIds: IntArray?,
    private val owner: BaseWidgetProvider,
    private val appWidgetManager: AppWidgetManager?,
    private val context: Context
) {
    suspend operator fun invoke() {
        // A null id array means nothing is updated. Each return@forEach below skips only the
        // current id.
        appWidgetIds?.forEach { appWidgetId ->
            try {
                val widget = owner.repository.getWidgetByIdWidget(appWidgetId)
                    ?: return@forEach
                if (widget.sizeWidget != owner.getWidgetSize()) return@forEach
                if (widget.idWidget == -1 || widget.idWidget != appWidgetId) return@forEach

                // Up to four attempts, numbered 2 to 5; the number is passed on to the view builders
                for (attempt in 2..5) {
                    try {
                        // Read the widget's max width/height from its AppWidgetManager options
                        val appWidgetManager = appWidgetManager!!
                        val options =
                            appWidgetManager.getAppWidgetOptions(widget.idWidget)
                        val widthDp =
                            options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
                        val heightDp =
                            options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

                        // Bundle.getInt gives 0 for a missing key, so absent size options also
                        // take the manager-based path.
                        val remoteViews = if (widthDp > 0 && heightDp > 0) {
                            owner.createRemoteViewsFor(
                                context,
                                widget,
                                widget.idWidget,
                                attempt,
                                owner.selectedPosition,
                                owner.powerState,
                                owner.volumeState,
                                owner.playState
                            )
                        } else {
                            // Without known dimensions, build the views through the manager-based path
                            owner.createRemoteViews(
                                context,
                                appWidgetManager,
                                widget,
                                widget.idWidget,
                                attempt,
                                owner.selectedPosition,
                                owner.powerState,
                                owner.volumeState,
                                owner.playState
                            )
                        }

                        appWidgetManager.updateAppWidget(widget.idWidget, remoteViews)
                        break
                    } catch (e: Exception) {
                        // Failed attempt; retry with the next number
                    }
                }
            } catch (e: Exception) {
                // Errors from the lookup or the size checks are printed here. The loop then goes
                // on with the next id, because the try sits inside forEach.
                e.printStackTrace()
            }
        }
    }
}
