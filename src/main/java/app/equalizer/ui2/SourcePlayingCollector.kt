package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun VolumeFragment.collectSourcePlaying() {
    // Each value from the flow goes to a handler in mode 1.
    sourcePlayingViewModel.sourcePlayingFlow.collect(VolumeThemeHandler(this, 1))
}

/** The coroutine block StartObserversCoroutine launches for collectSourcePlaying. */
class SourcePlayingCollector(private val fragment: VolumeFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.collectSourcePlaying()
}
