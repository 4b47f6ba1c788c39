/*
 * Collects settings with SettingsLifecycleBlock, restarted each time the view lifecycle reaches
 * CREATED and cancelled when it falls below.
 */
package app.equalizer.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ViewLifecycleCollector(val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.CREATED,
            SettingsLifecycleBlock(fragment)
        )
    }
}
