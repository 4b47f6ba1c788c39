/*
 * Two suspend blocks for the widget screens. Each launches its theme collection in a child
 * coroutine of the lifecycle scope, so invoke returns at once and the work ends when the scope
 * does. An alias also names the widget-user collector's type.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The widget detail's work while CREATED: the theme (DetailWidgetViewModelCollector, ThemeStyler kind 0). */
class DetailWidgetCollectBlock(private val activity: DetailWidgetActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launched rather than called directly, so invoke does not wait for the collection to end.
        scope.launch { activity.collectLibraryState() }
    }
}

/** The widget-user screen's work while CREATED: the theme (WidgetUserCollector). */
class WidgetUserCollectBlock(private val activity: WidgetUserActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The collector is built and invoked with the child's own scope, so its work belongs to
        // the launched job and is cancelled with it.
        scope.launch { WidgetUserCollector(activity)(this) }
    }
}

/** WidgetUserCollector's theme collector: ThemeStyler, whose kind 1 restyles WidgetUserActivity. */
typealias WidgetUserEmitter = ThemeStyler
