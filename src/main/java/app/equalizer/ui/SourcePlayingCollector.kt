package app.equalizer.ui

/**
 * Applies the playing source (MainViewModel.eventFlow, "" for the library's own songs) to the
 * fragment through mode 0 (its playlistName, the sourceType a pick checks), which expects String values.
 */
class SourcePlayingCollector(private val playlistAddFragment: PlaylistAddFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** ObserverLaunchContinuation's form: launched with the sheet and no continuation. */
    constructor(playlistAddFragment: PlaylistAddFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(playlistAddFragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        playlistAddFragment.viewModel.eventFlow.collect(
            PlaylistResultCollector(playlistAddFragment, 0)
        )
    }
}
