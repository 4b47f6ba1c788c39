/*
 * Fills a grid of widget previews from items, where each item's type selects a square or rectangle
 * layout. onCreateViewHolder builds the holder for that type and attaches a WidgetClickListener
 * that carries the adapter, a fixed id and the holder. onBindViewHolder loads the item's image
 * with Glide and shows a VIP badge only when the user is not VIP and the item is. Span sizes come
 * from WidgetSpanSizeLookup, which is installed when the adapter attaches and needs a
 * GridLayoutManager. The item_selection_payload payload redraws a selection change without a full
 * rebind.
 */
package app.adapter

import adapters.BaseViewHolder
import adapters.CharacterViewHolder
import adapters.VipViewHolder
import ads.AdManager
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.data.model.entity.ListWidgetItem
import com.elmeza.volume.booter.equalizer.data.model.entity.RectangleListItem
import com.elmeza.volume.booter.equalizer.data.model.entity.SelectableListItem
import com.elmeza.volume.booter.equalizer.data.model.entity.SquareListItem
import com.elmeza.volume.booter.equalizer.databinding.ItemRectangleWidgetBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.ItemControlVolumeBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy

class WidgetListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Variables
     */
    val items = ArrayList<ListWidgetItem>()
    /**
     * Two-Int callback that stays null until a caller sets it; this class never invokes it
     * directly.
     */
    var clickListener: ((Int, Int) -> Unit)? = null

    companion object {
        const val ZERO = 0
    }

    /**
     * Methods
     */
    override fun getItemViewType(position: Int): Int {
        // The type must equal a ListWidgetItem.Type ordinal, because onCreateViewHolder only
        // accepts the SQUARE and RECTANGLE ordinals and throws for anything else.
        return items[position].type
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Square items use the control-volume layout in a VipViewHolder, and their click
            // listener gets id 2, while rectangles get id 3.
            ListWidgetItem.Type.SQUARE.ordinal -> {
                val square =
                    ItemControlVolumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val vipViewHolder = VipViewHolder(square)
                vipViewHolder.itemView.setOnClickListener(
                    WidgetClickListener(
                        this,
                        2,
                        vipViewHolder
                    )
                )
                vipViewHolder
            }

            ListWidgetItem.Type.RECTANGLE.ordinal -> {
                val character =
                    ItemRectangleWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val characterViewHolder =
                    CharacterViewHolder(
                        character
                    )
                characterViewHolder.itemView.setOnClickListener(
                    WidgetClickListener(
                        this,
                        3,
                        characterViewHolder
                    )
                )
                characterViewHolder
            }

            else -> throw Exception(" m0 Unknown view type exception")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CharacterViewHolder -> {
                // The cast assumes RECTANGLE-type items are RectangleListItem instances; any other
                // class at this position throws ClassCastException.
                val capItem = items[position] as RectangleListItem
                // These options keep the source data in Glide's disk cache, skip transformations
                // and animations, avoid hardware bitmaps and load at immediate priority.
                val requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontTransform()
                    .dontAnimate()
                    .disallowHardwareConfig()
                    .priority(Priority.IMMEDIATE)
                    .encodeFormat(Bitmap.CompressFormat.PNG)
                    .format(DecodeFormat.DEFAULT)
                val requestManager = Glide.with(holder.itemView.context)
                // Sets these options as the defaults of the context's request manager, so the load
                // on the next line uses them.
                requestManager.applyDefaultRequestOptions(requestOptions)
                requestManager.load(capItem.widgetItem.urlId).into(holder.backgroundImage)
                // The badge is hidden when the user is VIP or the item is not VIP, so a non-VIP
                // user sees it only on VIP items.
                holder.vipImage.visibility =
                    if (AdManager.getInstance(holder.binding.root.context).isVip || !capItem.isItemVip) View.GONE
                    else View.VISIBLE
                capItem.isSelected
            }

            is VipViewHolder -> {
                // Same steps as the rectangle branch, with square items required to be
                // SquareListItem.
                val capItem = items[position] as SquareListItem
                val requestOptions = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontTransform()
                    .dontAnimate()
                    .disallowHardwareConfig()
                    .priority(Priority.IMMEDIATE)
                    .encodeFormat(Bitmap.CompressFormat.PNG)
                    .format(DecodeFormat.DEFAULT)
                val requestManager = Glide.with(holder.itemView.context)
                requestManager.applyDefaultRequestOptions(requestOptions)
                requestManager.load(capItem.widgetItem.urlId).into(holder.backgroundImage)
                holder.vipImage.visibility =
                    if (AdManager.getInstance(holder.binding.root.context).isVip || !capItem.isItemVip) View.GONE
                    else View.VISIBLE
                capItem.isSelected
            }

            else -> throw Exception(" m0 Unknown view type exception")
        }
    }

    /**
     * The cast to GridLayoutManager throws if the RecyclerView uses any other layout manager, so a
     * grid layout must be set before this adapter is attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as GridLayoutManager).let { layoutManager ->
            layoutManager.spanSizeLookup =
                WidgetSpanSizeLookup(
                    this
                )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // With no payloads, the base implementation calls the full onBindViewHolder(holder,
        // position), which reloads the image.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            for (payload in payloads) {
                // Only this payload string has an effect: the holder must be a BaseViewHolder and
                // is rebound through its own bind(), while other payloads are ignored.
                if (payload == "item_selection_payload") {
                    val selectableHolder = holder as BaseViewHolder
                    (items[position] as SelectableListItem).isSelected
                    selectableHolder.bind()
                }
            }
        }
    }
}
