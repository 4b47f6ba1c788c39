/*
 * Lists themes in one of two layouts, chosen for the whole list by viewType: 0 gives thumbnail
 * rows with a selection border, and any other value gives card rows with a lock badge.
 * onBindViewHolder branches on the holder's class, which onCreateViewHolder fixes from the view
 * type. In thumbnail rows, the border look depends on selectedStyle, and the VIP icon depends on
 * both the lock flag and the user's VIP status.
 */
package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import app.binding.CardItemBinding
import app.binding.ThumbnailItemBinding
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Theme

class ThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = 0
    var selectedStyle = 0
    val items = mutableListOf<Theme>()
    /**
     * Every row reports the same adapter-wide viewType, so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int = viewType

    var viewType = 0
    var onItemClick: ((Int, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position) ?: return
        if (holder is EqualizerHolder) {
            val binding: ThumbnailItemBinding = holder.binding
            val adapter = holder.adapter
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The border drawable and tint are reset before the selection check, so a recycled
            // holder does not carry over an orange, white or tinted border.
            binding.imgBg.setImageResource(R.drawable.ic_border_selected_green)
            binding.imgBg.clearColorFilter()

            if (position == adapter.selectedPosition) {
                // Styles 2 to 5 and 9 tint the green border set above, and 1 and 7 swap in orange
                // or white drawables. Styles 0, 6, 8 and any other value keep the green border.
                when (adapter.selectedStyle) {
                    1 -> {
                        binding.imgBg.setImageResource(R.drawable.ic_border_selected_orange)
                    }

                    2 -> {
                        binding.imgBg.setColorFilter(
                            holder.itemView.context.getColor(R.color.blue00E0FF)
                        )
                    }

                    3 -> {
                        binding.imgBg.setColorFilter(
                            holder.itemView.context.getColor(R.color.purple8960FF)
                        )
                    }

                    4 -> {
                        binding.imgBg.setColorFilter(
                            holder.itemView.context.getColor(R.color.yellowFFC245)
                        )
                    }

                    5 -> {
                        binding.imgBg.setColorFilter(
                            holder.itemView.context.getColor(R.color.purpleFA02FF)
                        )
                    }

                    7 -> {
                        binding.imgBg.setImageResource(R.drawable.ic_border_selected_white)
                    }

                    9 -> {
                        binding.imgBg.setColorFilter(
                            holder.itemView.context.getColor(R.color.purpleF601DB)
                        )
                    }

                    else -> {
                        binding.imgBg.setImageResource(R.drawable.ic_border_selected_green)
                    }
                }

                binding.imgBg.visibility = View.VISIBLE
            } else {
                // Resource id 0 clears the image, and INVISIBLE hides the border while keeping its
                // space, so row sizes stay equal.
                binding.imgBg.setImageResource(0)
                binding.imgBg.visibility = View.INVISIBLE
            }

            binding.root.layoutParams = params
            // A large theme image can exhaust memory; the error is logged and the rest of the row
            // is still bound.
            try {
                binding.imgThumb.setImageResource(item.resourceId)
            } catch (e: OutOfMemoryError) {
                Log.e("Error", "cannot load theme")
            }
            binding.imgThumb.clipToOutline = true
            // The VIP icon shows only for a locked theme and a non-VIP user: a VIP user never sees
            // it, and an unlocked theme never shows it.
            binding.imgVip.visibility =
                if (AdManager.getInstance(binding.root.context).isVip || !item.isLock) View.GONE else View.VISIBLE
            binding.root.setOnClickListener(ClickHandler2(item, 1, adapter))
        } else if (holder is ThemeHolder) {
            val theme: CardItemBinding = holder.binding
            try {
                theme.thumbnail.setImageResource(item.resourceId)
            } catch (e: OutOfMemoryError) {
                Log.e("Error", "cannot load theme")
            }

            theme.thumbnail.clipToOutline = true
            // Card rows set the badge from the lock flag alone, without checking VIP status.
            theme.vipBadge.visibility = if (item.isLock) View.VISIBLE else View.GONE

            theme.card.setOnClickListener(
                ThemeClickListener(
                    holder.adapter,
                    holder,
                    position,
                    item
                )
            )
        }
    }

    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding: ThumbnailItemBinding = ThumbnailItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return EqualizerHolder(this, binding)
        } else {
            val binding: CardItemBinding = CardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ThemeHolder(this, binding)
        }
    }
}
