package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun VolumeFragment.collectSourcePlaying() {
    // Each value from the flow goes to a handler in mode 1.
    sourcePlayingViewModel.sourcePlayingFlow.collect(VolumeThemeHandler(this, 1))
}

/**
 * The coroutine block two launchers start under one name: StartObserversCoroutine for the Volume
 * tab (collectSourcePlaying) and SyncCoroutine for the source picker (its rows follow the theme).
 */
class SourcePlayingCollector private constructor(private val block: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: VolumeFragment, continuation: Continuation<*>?) : this({ fragment.collectSourcePlaying() })
    constructor(fragment: SourcePlayingFragment, continuation: Continuation<*>?) : this({ fragment.collectThemeRows() })

    override suspend fun invoke(scope: CoroutineScope) = block()
}
