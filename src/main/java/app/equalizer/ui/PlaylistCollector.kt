/*
 * A coroutine block that collects playlistViewModel.group and passes each value to a mode 1
 * PlaylistResultCollector, which expects PlaylistDataResult values. The constructor with a
 * continuation ignores that argument.
 */
package app.equalizer.ui

class PlaylistCollector(private val playlistAddFragment: PlaylistAddFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** ObserverLaunchContinuation's form: launched with the sheet and no continuation. */
    constructor(playlistAddFragment: PlaylistAddFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(playlistAddFragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        playlistAddFragment.playlistViewModel.group.collect(PlaylistResultCollector(playlistAddFragment, 1))
    }
}
