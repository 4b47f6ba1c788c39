/*
 * Collects volume state into a VolumeThemeHandler for the volume fragment; being a suspend
 * function of CoroutineScope, it can be launched directly as a coroutine block.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class VolumeStateCollector(private val fragment: VolumeFragment) : suspend (CoroutineScope) -> Unit {
    /** The form StartObserversCoroutine launches as a coroutine block. */
    constructor(fragment: VolumeFragment, continuation: Continuation<*>?) : this(fragment)

    /**
     * The scope is unused; the launching coroutine does the collecting.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun collectState() {
        fragment.volumeViewModel.volumeState.collect(VolumeThemeHandler(fragment, 4))
    }
}
