/*
 * Shows widget previews in a grid, with one of three row types chosen by each item's sizeWidget.
 * getItemViewType maps 2x2, 4x2 and 4x4 to 0, 1 and 2. onCreateViewHolder builds the matching
 * holder with a click handler, and onBindViewHolder uses Glide to load that size's image into the
 * holder's backgroundImage. onAttachedToRecyclerView installs WidgetSpanSizeLookup, so the
 * RecyclerView must use a GridLayoutManager.
 */
package app.adapter

import adapters.BindingImageViewHolder
import adapters.ImageViewHolder
import adapters.ThumbnailViewHolder
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.WidgetSize
import com.elmeza.volume.booter.equalizer.databinding.ItemRectangleWidgetBinding
import com.elmeza.volume.booter.equalizer.data.model.entity.WidgetItem
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.messaging.ItemControlVolumeBinding
import app.adapter.WidgetClickListener

/**
 * clickListener takes a WidgetItem and is kept as a public property. The row click handlers
 * receive this adapter.
 */
class WidgetListAdapter2(val clickListener: (WidgetItem) -> Unit):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Backing list, read by position in every override. Callers fill it directly, and nothing here
     * notifies the RecyclerView of changes, so callers must do that themselves.
     */
    val items: ArrayList<WidgetItem> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        // Indexes directly, so the position must lie inside items.
        val widget = items[position]
        // Any size with no case falls back to 0, the 2x2 row type.
        return when (widget.sizeWidget) {
            WidgetSize.SIZE_2X2 -> 0
            WidgetSize.SIZE_4X2 -> 1
            WidgetSize.SIZE_4X4 -> 2
            else -> 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        (layoutManager as GridLayoutManager).spanSizeLookup = WidgetSpanSizeLookup(this)
    }



    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A position beyond the list skips binding entirely.
        items.getOrNull(position)?.let {
            // DATA stores the fetched source bytes in the disk cache. These options are the same
            // for all three holder types.
            val mCacheStrategy = DiskCacheStrategy.DATA
            val compressFormat = Bitmap.CompressFormat.PNG

            when (holder) {
                is ImageViewHolder -> {
                    val item = items[position]
                    // applyDefaultRequestOptions sets these as defaults on the RequestManager
                    // returned by Glide.with, and the load that follows uses them.
                    // disallowHardwareConfig keeps the bitmaps in ordinary memory.
                    val requestOptions = RequestOptions().diskCacheStrategy(mCacheStrategy).dontTransform().dontAnimate().disallowHardwareConfig().priority(Priority.IMMEDIATE)
                        .encodeFormat(compressFormat).format(DecodeFormat.DEFAULT)

                    // Each holder type loads the image field for its own size: widget2x2 here,
                    // widget4x2 and widget4x4 below.
                    Glide.with(holder.itemView.context).applyDefaultRequestOptions(requestOptions).load(item.widget2x2).into(holder.backgroundImage)

                }
                is BindingImageViewHolder -> {
                    val item = items[position]

                    val requestOptions = RequestOptions().diskCacheStrategy(mCacheStrategy).dontTransform().dontAnimate().disallowHardwareConfig().priority(Priority.IMMEDIATE)
                        .encodeFormat(compressFormat).format(DecodeFormat.DEFAULT)

                    Glide.with(holder.itemView.context).applyDefaultRequestOptions(requestOptions).load(item.widget4x2).into(holder.backgroundImage)
                }
                is ThumbnailViewHolder -> {
                    val item = items[position]


                    val requestOptions = RequestOptions().diskCacheStrategy(mCacheStrategy).dontTransform().dontAnimate().disallowHardwareConfig().priority(Priority.IMMEDIATE)
                        .encodeFormat(compressFormat).format(DecodeFormat.DEFAULT)

                    Glide.with(holder.itemView.context).applyDefaultRequestOptions(requestOptions).load(item.widget4x4).into(holder.backgroundImage)
                }
                else -> throw Exception(" q0 Unknown view type exception")
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 0 gets an ImageViewHolder with WidgetClickListener tagged 4. Type 1 gets a
        // BindingImageViewHolder, and every other value gets a ThumbnailViewHolder; both use
        // ClickHandler2, tagged 5 and 6. Types 0 and 2 share the ItemControlVolumeBinding layout.
        return if (viewType == 0){
            ImageViewHolder(ItemControlVolumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                // The listener is attached once when the holder is created, not on each bind, and
                // it is given the holder itself rather than an item.
                itemView.setOnClickListener(WidgetClickListener(this@WidgetListAdapter2, 4, this))
            }
        } else if (viewType == 1 ) {
            BindingImageViewHolder(ItemRectangleWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                itemView.setOnClickListener(ClickHandler2(this@WidgetListAdapter2, 5, this))
            }
        }
        else {
            ThumbnailViewHolder(ItemControlVolumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
                itemView.setOnClickListener(ClickHandler2(this@WidgetListAdapter2, 6, this))
            }
        }
    }

}
