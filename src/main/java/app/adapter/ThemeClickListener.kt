/*
 * On tap, passes the holder's current absolute position and the bind-time position to
 * ThemeAdapter's onItemClick, marks this theme selected, then redraws every row.
 */
package app.adapter

import android.view.View
import com.elmeza.volume.booter.equalizer.data.model.entity.Theme

class ThemeClickListener(private val onItemClick: ThemeAdapter, private val holder: ThemeHolder, private val position: Int, private val item: Theme) : View.OnClickListener {
    override fun onClick(v: View) {
        onItemClick.onItemClick?.invoke(holder.absoluteAdapterPosition, position)
        item.isSelected = true
        onItemClick.notifyDataSetChanged()
    }
}
