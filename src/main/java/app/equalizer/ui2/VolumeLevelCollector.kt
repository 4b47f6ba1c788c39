/*
 * asFlow observes the LiveData while this coroutine collects, so a level already set arrives first
 * and later changes follow, each passed to one VolumeThemeHandler in mode 2.
 */
package app.equalizer.ui2

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands the stored preset level (MainViewModel.volumeChanged, -1 while none) to VolumeThemeHandler mode 2. */
class VolumeLevelCollector(private val fragment: VolumeFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.baseViewModel.volumeChanged.asFlow().collect(VolumeThemeHandler(fragment, 2))
}
