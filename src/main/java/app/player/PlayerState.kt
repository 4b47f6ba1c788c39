/*
 * A process-wide value: every reader sees the last source set, and playingPlaylist reads it afresh
 * on each access.
 */
package app.player

/** The source the player last played from, as SourcePlayingViewModel.setPlayingSource takes it; null until one is set. */
object PlayerState {
    @JvmStatic
    var currentSource: String? = null

    /** currentSource under the name the playlist detail reads (Playlists.playingPlaylist). */
    val playingPlaylist: String? get() = currentSource
}
