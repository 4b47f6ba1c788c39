/*
 * Keeps the song and the position it was bound at; the callback is looked up only on each click,
 * so one set later still receives taps.
 */
package app.adapter

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.Song

/**
 * Click on a song row of PlaylistSongAdapter: hands the song and its position to the adapter's
 * onItemClick, read at click time. kind 3 is the song row, the only kind the adapters build.
 */
class ViewState(
    private val adapter: PlaylistSongAdapter,
    private val song: Song,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onItemClick?.invoke(song, position)
    }
}
