/*
 * Shows equalizer presets, each with a thumbnail, a name, a VIP icon and an action icon, and marks
 * the selected row with a look picked by mode. Modes 6, 7 and 8 replace the selected thumbnail
 * with a gradient bitmap, 9 and 10 tint it with a fixed color, and any other value is read as a
 * color resource. The holder's adapter is always this adapter, so holder.adapter.mode and
 * holder.adapter.selectedPosition are this adapter's own fields. Selection changes go through
 * updateSelectedPosition, which redraws only the old row and the new one.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTripleImageBinding
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import net.zallario.GradientFilter

class EqualizerAdapter : RecyclerView.Adapter<EqualizerViewHolder>() {
    var mode = 0
    val items = mutableListOf<Equalizer>()
    override fun onBindViewHolder(holder: EqualizerViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        // The plain thumbnail is set on every bind, which also wipes any gradient bitmap left on a
        // recycled holder by an earlier selected row.
        holder.binding.imageTwo.setImageResource(item.thumbId)
        holder.binding.titleText.text = item.name
        holder.binding.imageThree.visibility =
            if (item.isVip) View.VISIBLE else View.GONE
        // selectedPosition starts at -1, which matches no row, so until a selection is made every
        // row takes the unselected branch.
        if (position == holder.adapter.selectedPosition) {
            if (holder.adapter.mode == 6) {
                // The stops at 0, 0.3, 0.6 and 1 pair one to one with the four colors below.
                val positions = floatArrayOf(0f, 0.3f, 0.6f, 1f)
                val colorsGradient = intArrayOf(
                    "#00FFE0".toColorInt(),
                    "#00FF85".toColorInt(),
                    "#FAFF00".toColorInt(),
                    "#FF0000".toColorInt()
                )
                // When getDrawable yields null the let block is skipped, and the plain thumbnail
                // set above stays.
                val bitmap = holder.itemView.context.getDrawable(item.thumbId)
                    ?.toBitmap()
                bitmap?.let {
                    val result = GradientFilter.applyGradient(it, colorsGradient, positions)
                    holder.binding.imageTwo.setImageBitmap(result)
                }

            } else if (holder.adapter.mode == 7) {
                val positions = floatArrayOf(0f, 0.5f, 1f)
                val colors = intArrayOf(
                    "#50F0CA".toColorInt(),
                    "#008EDE".toColorInt(),
                    "#B200DE".toColorInt()
                )
                val bitmap = holder.itemView.context.getDrawable(item.thumbId)
                    ?.toBitmap()

                bitmap?.let {
                    val result = GradientFilter.applyGradient(it, colors, positions)
                    holder.binding.imageTwo.setImageBitmap(result)
                }
                holder.binding.titleText.setTextColor(
                    holder.itemView.context.getColor(R.color.black1D1E20)
                )
            } else if (holder.adapter.mode == 9) {
                // setColorFilter tints the existing drawable with one color, unlike the gradient
                // modes, which swap in a new bitmap.
                holder.binding.imageTwo.setColorFilter(
                    holder.itemView.context.getColor(R.color.yellowFFC806)
                )
                holder.binding.titleText.setTextColor(
                    holder.itemView.context.getColor(R.color.yellowFFC806)
                )
            } else if (holder.adapter.mode == 8) {
                val positions = floatArrayOf(0f, 1f)
                val colors =
                    intArrayOf("#93FE6D".toColorInt(), "#08D37E".toColorInt())
                val bitmap = holder.itemView.context.getDrawable(item.thumbId)
                    ?.toBitmap()
                bitmap?.let {
                    val result = GradientFilter.applyGradient(it, colors, positions)
                    holder.binding.imageTwo.setImageBitmap(result)
                }
                holder.binding.titleText.setTextColor(
                    holder.itemView.context.getColor(R.color.white)
                )
            } else if (holder.adapter.mode == 10) {
                holder.binding.imageTwo.setColorFilter(
                    holder.itemView.context.getColor(R.color.blue02B3FF)
                )
                holder.binding.titleText.setTextColor(
                    holder.itemView.context.getColor(R.color.blue02B3FF)
                )
            } else {
                // any other mode holds the color resource itself
                holder.binding.imageTwo.setColorFilter(
                    holder.itemView.context.getColor(holder.adapter.mode)
                )
                holder.binding.titleText.setTextColor(
                    holder.itemView.context.getColor(
                        holder.adapter.mode
                    )
                )
            }

        } else {
            // Unselected rows drop any tint left from an earlier selected bind, since holders are
            // recycled. Mode 7 then greys the icon and title, and every other mode shows a white
            // title.
            if (holder.adapter.mode == 7) {
                holder.binding.imageTwo.clearColorFilter()
                holder.binding.imageTwo.setColorFilter(
                    holder.itemView.context.getColor(R.color.gray8E98B1)
                )
                holder.binding.titleText.setTextColor(
                    holder.itemView.context.getColor(R.color.gray8E98B1)
                )
            } else {
                holder.binding.imageTwo.clearColorFilter()
                holder.binding.titleText.setTextColor(
                    holder.itemView.context.getColor(R.color.white)
                )
            }

        }

        // The action icon shows only from position 18 onward: position 17 hides it and 18 shows
        // it. The enabled check below can still hide it.
        holder.binding.imageOne.visibility = if (position <= 17) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if (!holder.adapter.enabled) {
            holder.binding.imageOne.visibility = View.GONE
        }
        // Both listeners get the same item and position; only the last argument differs, 0 for the
        // icon and 1 for the whole row.
        holder.binding.imageOne.setOnClick(
            EqualizerClickAction(
                holder.adapter,
                item, position, 0
            )
        )
        holder.binding.rootLayout.setOnClick(
            EqualizerClickAction(
                holder.adapter,
                item, position, 1
            )
        )
    }

    /**
     * The old row is notified before selectedPosition is overwritten, so it is redrawn unselected.
     * If the two steps were reversed, the old row would never be notified and would stay
     * highlighted. Example: moving from 2 to 5 redraws rows 2 and 5.
     */
    fun updateSelectedPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the rows with list and redraws them all.
     */
    fun submitList(list: List<Equalizer>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EqualizerViewHolder {
        val binding: ItemTripleImageBinding = ItemTripleImageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EqualizerViewHolder(this, binding)
    }

    var selectedPosition = -1
    var onItemClick: ((Equalizer, Int) -> Unit)? = null
    var onItemAction: ((Equalizer, Int) -> Unit)? = null
    /**
     * When false, the action icon is hidden on every row whatever its position.
     */
    var enabled = true

    /** The theme collector's names for [items] and [updateSelectedPosition]. */
    val equalizers: MutableList<Equalizer> get() = items

    /**
     * Renamed for the JVM because the selectedPosition property already generates a
     * setSelectedPosition setter. Unlike plain assignment to selectedPosition, this call also
     * redraws the old and new rows.
     */
    @JvmName("selectPosition")
    fun setSelectedPosition(position: Int) = updateSelectedPosition(position)
}
