package app.equalizer.ui2

/**
 * The screen PlayerClickHandler, PowerStateCollector, PlaylistFlowCollectJob, SongActionCallback
 * kind 8 and LazyFactory kind 16 name: the playing playlist's screen, which SeekBarSyncJob's
 * syncSeekBar hands to PowerStateCollector as a FoldersFragment (MainCallback opens it for
 * PlaylistPlaying).
 */
typealias FavoritesFragment = FoldersFragment
