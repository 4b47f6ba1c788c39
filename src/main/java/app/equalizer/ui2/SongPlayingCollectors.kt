/*
 * Three suspend blocks, each collecting one flow for the now-playing screen into a
 * SleepTimerStateCollector. The kind number (0, 1 or 2) tells that collector which value it
 * receives. The continuation argument is ignored, and each invoke suspends until its collection
 * ends or its coroutine is cancelled.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope

/** Now-playing's theme (TripleLaunchCoroutine): the stored theme index, SleepTimerStateCollector kind 0. */
class SongPlayingStateCollector(
    private val fragment: SongPlayingFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.mainViewModel.stateFlow.collect(SleepTimerStateCollector(fragment, 0))
}

/** Now-playing's song events (TripleLaunchCoroutine): MainViewModel.events, SleepTimerStateCollector kind 1. */
class SongPlayingEventCollector(
    private val fragment: SongPlayingFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.mainViewModel.events.collect(SleepTimerStateCollector(fragment, 1))
}

/** Now-playing's timer icon (TripleLaunchCoroutine): the sleep timer's remaining time, SleepTimerStateCollector kind 2. */
class SongPlayingUiCollector(
    private val fragment: SongPlayingFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.sleepTimerViewModel.getTimeRemaining.collect(SleepTimerStateCollector(fragment, 2))
}
