package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

//Collects the event flow of the main view model for the main screen
class MainActivityCollector(private val activity: MainActivity): suspend (CoroutineScope) -> Unit {
    /**
     * Main callback 3 handles the events, and collection keeps going until the calling coroutine
     * is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mainViewModel().eventFlow.collect(MainCallback(activity, 3))
    }
}
