/*
 * Gives the add-to-playlist sheet a second name, plus a collector that applies each emitted theme
 * to the sheet's thumbnails and then redraws the sheet.
 */
package app.equalizer.ui2

import kotlinx.coroutines.flow.FlowCollector

/**
 * The add-to-playlist sheet under the name MainStateCollector3 and TaskDispatcher (kind 0) give
 * it: its viewModel (MainViewModel) has the stored theme as stateFlow, its adapter the playlists.
 */
typealias PlaylistFragment2 = app.equalizer.ui.PlaylistAddFragment

/**
 * The collector MainStateCollector3 hands the stored theme to (kind 0): the sheet's rows take its
 * thumbnail style and are drawn again by TaskDispatcher kind 0. (The class StateCollector is
 * the song list's job.)
 */
fun StateCollector(fragment: PlaylistFragment2, kind: Int) = FlowCollector<Int> { theme ->
    fragment.adapter.thumbStyle = theme
    TaskDispatcher(fragment, 0).run()
}
