package app.equalizer.ui2

/** The playlist list ReflectionTypeArgumentLambda's kind 1 selects in, as kind 2 does: the playlists screen. */
typealias ScreenFragment = PlaylistFragment
