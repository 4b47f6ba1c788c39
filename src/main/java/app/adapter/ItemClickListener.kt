/*
 * Sends a row click to an adapter's callback; kind picks which adapter and item types the stored
 * values are cast to: 0 checked items, 1 contacts, 2 history, any other value songs. A kind that
 * does not match the real types throws ClassCastException only when the row is clicked.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.data.model.entity.Contact
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.elmeza.volume.booter.equalizer.data.model.entity.ItemChecked
import com.elmeza.volume.booter.equalizer.data.model.entity.Song

class ItemClickListener(
    private val target: RecyclerView.Adapter<*>,
    private val item: Any,
    private val position: Int,
    private val kind: Int,
    ) : View.OnClickListener {

    /**
     * Shortcut for checked-item rows that sets kind 0; its arguments come in the order position,
     * then item.
     */
    constructor(target: CheckedItemAdapter, position: Int, item: ItemChecked) : this(target, item, position, 0)

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val target = target as CheckedItemAdapter
                val item = item as ItemChecked
                // selectedIndex is set before the callback, so the callback already sees the new
                // selection, and the full refresh then rebinds every row against it.
                target.selectedIndex = position
                target.clickListener?.invoke(item, position)
                (target as RecyclerView.Adapter<*>).notifyDataSetChanged()
            }
            1 -> {
                val target = target as ContactAdapter
                val item = item as Contact
                val position = position
                // Both mode branches pass the same contact and bind-time position.
                when (target.mode) {
                    ContactHolder.Companion.defaultType -> target.onItemClick?.invoke(
                        item,
                        position
                    )
                    else -> target.onItemClick?.invoke(item, position)
                }
            }
            2-> {
                val target = target as HistoryAdapter
                val item = item as History
                val position = position
                target.onItemClick?.invoke(item, position)
            }
            else -> {
                val target = target as SongAdapter
                val item = item as Song
                val position = position
                target.onItemClick?.invoke(item, position)
            }
        }
    }
}
