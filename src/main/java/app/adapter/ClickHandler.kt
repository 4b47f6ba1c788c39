/*
 * Routes a view click to the callback of one of several adapters, passing the item and row
 * position captured when the handler was built. target and data are cast according to kind, so if
 * a kind does not match the objects supplied, the click throws ClassCastException. Every callback
 * is nullable and is skipped when unset.
 */
package app.adapter

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd
import kotlin.jvm.internal.Lambda

// kind selects which adapter and item type the click is dispatched to
class ClickHandler(
    private val target: Any,
    private val data: Any,
    private val position: Int,
    private val kind: Int,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as HistoryAdapter
                adapter.onItemClick?.invoke(data as History, position)
            }
            1 -> {
                val adapter = target as PlaylistAdapter
                adapter.clickListener?.invoke(data as Playlist, position)
            }
            2 -> {
                val adapter = target as ContactAdapter
                when (adapter.mode) {
                    0 -> adapter.onItemClick?.invoke(data as History, position)
                    else -> {
                        adapter.onItemClick?.invoke(data as History, position)
                    }
                }
            }
            3 -> {
                val adapter = target as SongAdapter
                adapter.onItemClick?.invoke(data as Song, position)
            }
            // For kind 4 the roles swap: target is the SongToAdd row and data is its adapter. The
            // selection flag is flipped before the callback, so the callback sees the new state,
            // and then the row is redrawn.
            4 -> {
                val item = target as SongToAdd
                item.isSelected = !item.isSelected
                val adapter = data as SongToAddAdapter
                adapter.onItemClick?.invoke(item, position)
                adapter.notifyItemChanged(position)
            }
            else -> {
                val adapter = target as HistoryAdapter
                adapter.onItemClick?.invoke(data as DropboxFileItem, position)
            }
        }
    }
}
