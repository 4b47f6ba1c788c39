/*
 * Suspending block that collects the main view model's fragmentsFlow and passes each emitted value
 * to a MainCallback built with code 2.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

class MainStateCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mainViewModel().fragmentsFlow.collect(MainCallback(activity, 2))
    }
}
