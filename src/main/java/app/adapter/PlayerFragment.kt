/*
 * Click callback for one playlist row, keeping the playlist and the position it was bound at and
 * passing both to the adapter's onItemAction, if set.
 */
package app.adapter

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist

/** A PlaylistAdapter2 row's tap: the adapter's onItemAction gets the playlist and its position. */
class PlayerFragment(
    private val adapter: PlaylistAdapter2,
    private val playlist: Playlist,
    private val position: Int,
    private val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemAction?.invoke(playlist, position)
    }
}
