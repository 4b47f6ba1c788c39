package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import widget.IntList

/**
 * The widget-user screen's grid: one preview per stored widget style, the preview of the style's
 * own size; a tap hands the style to [clickListener].
 */
class WidgetAdapter(private val clickListener: (Any?) -> Unit) :
    RecyclerView.Adapter<WidgetAdapter.StyleHolder>() {

    val items = ArrayList<WidgetItem>()

    class StyleHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val preview: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.imgBackground)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleHolder {
        val holder = StyleHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_widget_style, parent, false))
        holder.itemView.setOnClickListener {
            items.getOrNull(holder.bindingAdapterPosition)?.let(clickListener)
        }
        return holder
    }

    override fun onBindViewHolder(holder: StyleHolder, position: Int) {
        val item = items[position]
        val preview = when (item.sizeWidget) {
            IntList.w4x2 -> item.widget4x2
            IntList.w4x4 -> item.widget4x4
            else -> item.widget2x2
        }.takeIf { it != -1 } ?: item.widgetBG
        if (preview != -1) holder.preview.setImageResource(preview) else holder.preview.setImageDrawable(null)
    }

    override fun getItemCount(): Int = items.size
}
