package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.RingdroidEditActivity
import kotlinx.coroutines.CoroutineScope

//Collects the theme flow of the main view model for the editor screen
class RingdroidEditStartCollector(private val activity: RingdroidEditActivity): suspend (CoroutineScope) -> Unit {
    /**
     * Flow number 0 makes the editor collector treat each value as a theme number and cast it to
     * Int.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mainViewModel.themeFlow.collect(RingdroidEditCollector(activity, 0))
    }
}
