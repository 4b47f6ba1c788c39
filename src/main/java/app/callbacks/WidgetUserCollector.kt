package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity
import kotlinx.coroutines.CoroutineScope

//Collects the theme flow of the main view model for the widget screen
class WidgetUserCollector(private val activity: WidgetUserActivity): suspend (CoroutineScope) -> Unit {
    /**
     * Widget collector 1 receives theme values and is never finished by this call, because collect
     * keeps going as long as the flow does.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mainViewModel.themeFlow.collect(WidgetUserEmitter(activity, 1))
    }
}
