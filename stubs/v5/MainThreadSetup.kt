// Stand-in for the AppLovin/AdMob init glue's main-thread step (not served): with no ad SDK there is nothing to set up.
package v5

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import t5.AdRequestSettings
import kotlin.coroutines.Continuation

class MainThreadSetup(
    val application: Application,
    val settings: AdRequestSettings,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
