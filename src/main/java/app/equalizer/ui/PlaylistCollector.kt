package app.equalizer.ui

/**
 * Feeds the group flow to mode 1, which expects PlaylistDataResult values.
 */
class PlaylistCollector(private val playlistAddFragment: PlaylistAddFragment) {
    suspend operator fun invoke() {
        playlistAddFragment.playlistViewModel.group.collect(PlaylistResultCollector(playlistAddFragment, 1))
    }
}
