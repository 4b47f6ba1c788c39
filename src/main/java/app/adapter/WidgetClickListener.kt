package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.data.model.entity.ListWidgetItem

/**
 * A tap on a widget row: the adapter's listener gets the holder's position at click time and the
 * row kind, kind 2 for square rows and 3 for rectangle rows (ClickHandler2's kinds 2 and 3).
 */
class WidgetClickListener(
    private val adapter: WidgetListAdapter,
    private val kind: Int,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val type = if (kind == 2) ListWidgetItem.Type.SQUARE else ListWidgetItem.Type.RECTANGLE
        adapter.clickListener?.invoke(holder.absoluteAdapterPosition, type.ordinal)
    }
}
