/*
 * Sizes grid cells from the adapter's view type, so on a two-span grid squares sit two to a line
 * and each rectangle fills its own.
 */
package app.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.data.model.entity.ListWidgetItem

/** A square widget row takes one span of the grid, a rectangle row the whole width (two spans). */
class WidgetSpanSizeLookup(private val adapter: RecyclerView.Adapter<*>) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Any view type other than the rectangle's ordinal takes one span.
     */
    override fun getSpanSize(position: Int): Int =
        if (adapter.getItemViewType(position) == ListWidgetItem.Type.RECTANGLE.ordinal) 2 else 1
}
