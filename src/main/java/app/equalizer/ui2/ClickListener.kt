/*
 * Handles a click for the albums dialog: mode 0 only dismisses it, while any other mode stores the
 * songs in the shared view model when a selection exists, adds them to the playlist, then
 * dismisses.
 */
package app.equalizer.ui2

import android.view.View
import state.PlaylistAction

class ClickListener(
    private val fragment: AlbumsFragment,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> AlbumsFragment.dismissDialog(fragment)
            else -> {
                val hasSelection = fragment.hasSelection
                val songs = fragment.songs
                if (hasSelection) fragment.sharedViewModel.setSongs(songs)
                fragment.viewModelState.value.addSongs(PlaylistAction.ADD, songs)
                AlbumsFragment.dismissDialog(fragment)
            }

        }
    }
}
