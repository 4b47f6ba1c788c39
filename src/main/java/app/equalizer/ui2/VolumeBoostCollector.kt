/*
 * Collects the editing flag for as long as the calling coroutine runs, handing each value in order
 * to one VolumeThemeHandler built for this collection.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the editing sheet's switch (MainViewModel.editingEnabled) to VolumeThemeHandler mode 3. */
class VolumeBoostCollector(private val fragment: VolumeFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.mainViewModel.value.editingEnabled.collect(VolumeThemeHandler(fragment, 3))
}
