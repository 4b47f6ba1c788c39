/*
 * Shows a row of indicator dots in a RecyclerView, one per entry in indicators, and gives each
 * item view a circle background drawable. onBindViewHolder reads selectedPosition and
 * indicatorStyle through the holder's adapter reference. It uses them to give the selected
 * position a coloured circle and every other position a gray one. Callers therefore change those
 * fields and then notify the adapter to redraw.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Indicator
import com.elmeza.volume.booter.equalizer.databinding.ItemIndicatorBinding

class IndicatorAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Variables
     */
    val indicators = ArrayList<Indicator>()
    /**
     * Position drawn as selected; the default -1 matches no position, so every dot starts gray.
     */
    var selectedPosition = -1
    /**
     * Chooses the selected colour in onBindViewHolder; for example, style 1 with selectedPosition
     * 2 makes dot 2 orange and the rest gray.
     */
    var indicatorStyle = 0

    override fun getItemCount(): Int {
        return indicators.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemIndicatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SourceViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SourceViewHolder
        // getOrNull makes a position past the end of indicators bind nothing instead of throwing.
        indicators.getOrNull(position)?.let {
            val adapter = holder.adapter
            val isSelected = adapter.selectedPosition == position
            // Each style has its own colour for the selected indicator; unknown styles are left as they are
            val drawableId = when (adapter.indicatorStyle) {
                0, 6, 8 -> if (isSelected) R.drawable.ic_cricle_green else R.drawable.ic_cricle_gray
                1 -> if (isSelected) R.drawable.ic_cricle_orange else R.drawable.ic_cricle_gray
                2 -> if (isSelected) R.drawable.ic_cricle_blue else R.drawable.ic_cricle_gray
                3 -> if (isSelected) R.drawable.ic_cricle_light_purple else R.drawable.ic_cricle_gray
                4 -> if (isSelected) R.drawable.ic_cricle_yellow else R.drawable.ic_cricle_gray
                5 -> if (isSelected) R.drawable.ic_cricle_dark_violet else R.drawable.ic_cricle_gray
                7 -> if (isSelected) R.drawable.ic_cricle_white else R.drawable.ic_cricle_gray
                9 -> if (isSelected) R.drawable.ic_cricle_purple else R.drawable.ic_cricle_gray
                10 -> if (isSelected) R.drawable.ic_cricle_blue else R.drawable.ic_cricle_gray353c40
                else -> null
            }
            // When no drawable is chosen, the view keeps whatever background it already had, which
            // for a recycled view is the one from its last bind.
            if (drawableId != null) {
                holder.binding.root.background =
                    ContextCompat.getDrawable(holder.itemView.context, drawableId)
            }
        }
    }
}
