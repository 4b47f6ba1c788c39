package app.player

/** The source the player last played from, as SourcePlayingViewModel.setPlayingSource takes it; null until one is set. */
object PlayerState {
    @JvmStatic
    var currentSource: String? = null
}
