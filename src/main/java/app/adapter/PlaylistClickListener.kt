/*
 * Click handler for one playlist row that passes the row's playlist and position to the adapter's
 * clickListener, and does nothing when no listener is set; both id branches make the same call.
 */
package app.adapter

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist

class PlaylistClickListener(
    private val adapter: PlaylistAdapter,
    private val playlist: Playlist,
    private val position: Int,
    private val id: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (id) {
            0 -> {
                val clickListener = adapter.clickListener
                clickListener?.invoke(playlist, position)
            }

            else -> {
                val clickListener = adapter.clickListener
                clickListener?.invoke(playlist, position)
            }
        }
    }
}
