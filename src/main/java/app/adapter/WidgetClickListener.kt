/*
 * Routes a widget-row tap to whichever of the two widget adapters built it, chosen by the
 * adapter's runtime type.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.data.model.entity.ListWidgetItem

/**
 * A tap on a widget row (ClickHandler2's widget kinds). Kinds 2 and 3 are WidgetListAdapter's rows:
 * its listener gets the holder's position at click time and the row kind, SQUARE for 2 and
 * RECTANGLE for 3. Kinds 4 to 6 are WidgetListAdapter2's rows: its listener gets the item at the
 * holder's position at click time.
 */
class WidgetClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // WidgetListAdapter2 is checked first and does not use kind; any other adapter is cast to
        // WidgetListAdapter.
        if (adapter is WidgetListAdapter2) {
            adapter.clickListener.invoke(adapter.items[holder.absoluteAdapterPosition])
            return
        }
        // The row type is passed as its ordinal; any kind but 2 counts as RECTANGLE.
        val type = if (kind == 2) ListWidgetItem.Type.SQUARE else ListWidgetItem.Type.RECTANGLE
        (adapter as WidgetListAdapter).clickListener?.invoke(holder.absoluteAdapterPosition, type.ordinal)
    }
}
