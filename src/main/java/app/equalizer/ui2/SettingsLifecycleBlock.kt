/*
 * A suspend block whose every invocation ignores the scope it is given and suspends on the
 * fragment's collectThemeState for as long as that runs.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope

/** What the theme screen collects while its view is at least CREATED (ViewLifecycleCollector): the stored theme. */
class SettingsLifecycleBlock(private val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectThemeState()
}
