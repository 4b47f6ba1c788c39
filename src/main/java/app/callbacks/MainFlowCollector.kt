/*
 * Suspending block that collects the main view model's themeFlow and passes each emitted value to
 * a MainCallback built with code 1.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope

class MainFlowCollector(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit
{
    override suspend fun invoke(scope: CoroutineScope) {
        activity.mainViewModel().themeFlow.collect(MainCallback(activity, 1))
    }
}
