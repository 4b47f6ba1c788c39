package app.equalizer.ui

/**
 * Applies the playlist-name state to the fragment through mode 0, which expects String values.
 */
class SourcePlayingCollector(private val playlistAddFragment: PlaylistAddFragment)  {

    suspend operator fun invoke() {
        playlistAddFragment.viewModel.playlistState.collect(
            PlaylistResultCollector(playlistAddFragment, 0)
        )
    }
}
