/*
 * Shows either contact rows or history rows, chosen once by mode: ContactHolder.defaultType (0)
 * picks contacts and any other value picks history. updateItems fills both items, which the row
 * methods read, and originalItems, which keeps the full list; getFilter hands this adapter to an
 * AdapterFilter tagged by mode. onCreateViewHolder inflates the mode's layout and checks its child
 * views by hand. onBindViewHolder casts each entry to Contact or History, applies theme 7 colours
 * and attaches a click object that carries the item and its bind-time position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemImagePairBinding
import app.binding.ItemImageTextBinding
import app.extension.setSafeClickListener
import app.filter.AdapterFilter
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Contact
import com.elmeza.volume.booter.equalizer.data.model.entity.History

/**
 * mode is fixed at construction and every method switches on it, so one instance never mixes row
 * kinds; the lists must hold only Contact entries in mode 0 and only History entries otherwise.
 */
class ContactAdapter(val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() ,Filterable {
    /**
     * ItemClickListener calls this with ?.invoke, so leaving it null makes contact taps do
     * nothing.
     */
    var onItemClick: ((Any?, Int) -> Unit)? = null
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read only this list.
     */
    val items = ArrayList<Any>()
    /**
     * Full list as last passed to updateItems; within this class only updateItems writes it.
     */
    val originalItems = ArrayList<Any>()

    /**
     * Shared by all rows; only the value 7 changes styling at bind time, other values keep the
     * layout's own look.
     */
    var themeId = 0

    /** The row tap listener, as the contact picker's ViewStateCollector sets it. */
    var listener: ((Any?, Int) -> Unit)?
        get() = onItemClick
        set(value) {
            onItemClick = value
        }

    /** ViewStateCollector's name for [updateItems]. */
    fun setItems(items: List<Any>) = updateItems(items)

    /**
     * Both mode branches do the same work: clear both lists, refill them with the same entries,
     * then redraw every row. Any narrowing of items done earlier is dropped.
     */
    fun updateItems(items: List<Any>) {
        val originalItemsTemp = originalItems
        val itemsTemp = this.items

        when (mode) {
            ContactHolder.defaultType -> {
                itemsTemp.clear()
                originalItemsTemp.clear()
                itemsTemp.addAll(items)
                originalItemsTemp.addAll(items)
                notifyDataSetChanged()
            }
            else -> {
                itemsTemp.clear()
                originalItemsTemp.clear()
                itemsTemp.addAll(items)
                originalItemsTemp.addAll(items)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * A new AdapterFilter is built on each call; its second argument is 1 in contact mode and 2
     * otherwise.
     */
    override fun getFilter(): Filter {
        return when (mode) {
            ContactHolder.defaultType -> AdapterFilter(this, 1)
            else -> AdapterFilter(this, 2)
        }
    }

    override fun getItemCount(): Int = when (mode) {
        ContactHolder.defaultType -> items.size
        else -> items.size
    }

    /**
     * viewType is ignored here; the layout follows mode alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (mode) {
            ContactHolder.defaultType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact, parent, false)
                // Id named in the error when a required child view is missing
                var missingId = R.id.rowRingtone
                // Child views are checked in a fixed order and missingId moves forward after each
                // success, so the error names the first absent view. For example, with rowRingtone
                // found but rowStarred absent, the message names rowStarred.
                val rowRingtone = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.rowRingtone)
                if (rowRingtone != null) {
                    missingId = R.id.rowStarred
                    val rowStarred = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.rowStarred)
                    if (rowStarred != null) {
                        missingId = R.id.tvContact
                        val tvContact = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContact)
                        if (tvContact != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type throws ClassCastException here.
                            val binding = ItemImagePairBinding(view as ConstraintLayout, rowRingtone, rowStarred, tvContact, 0)
                            return ContactHolder(this, binding)
                        }
                    }
                }
                // Reached only when one of the three lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search, parent, false)
                // Id named in the error when a required child view is missing
                var missingId = R.id.imgThumb
                // Same check-in-order scheme: imgThumb first, then tvName.
                val imgThumb = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgThumb)
                if (imgThumb != null) {
                    missingId = R.id.tvName
                    val tvName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
                    if (tvName != null) {
                        val binding = ItemImageTextBinding(view as ConstraintLayout, imgThumb, tvName, 1)
                        return HistoryViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * holder is cast to the type onCreateViewHolder builds for the current mode.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            ContactHolder.defaultType -> {
                val holder = holder as ContactHolder
                // getOrNull gives null past the end, so an out-of-range position skips binding. An
                // entry that is not a Contact throws ClassCastException from the cast.
                val item = items.getOrNull(position) as Contact? ?: return
                item.let {
                    val binding = holder.binding
                    // holder.adapter is this adapter, because onCreateViewHolder passes this. No
                    // branch undoes the theme 7 background, tint or text colour.
                    when (holder.adapter.themeId) {
                        7 -> {
                            binding.rootLayout.background = ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.bg_shadow_white_right_bottom
                            )
                            binding.imageOne.setColorFilter(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.black1D1E20
                                )
                            )
                            binding.titleText.setTextColor(
                                ContextCompat.getColor(
                                    holder.itemView.context,
                                    R.color.black1D1E20
                                )
                            )
                        }
                    }
                    // The ringtone icon shows only for a non-empty customRingtone. The star shows
                    // only when starred is exactly the string "1", so "0", "true" or null hide it.
                    binding.imageOne.visibility = if (it.customRingtone.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.imageTwo.visibility = if (it.starred == "1") View.VISIBLE else View.GONE
                    binding.titleText.text = it.name
                    // Kind 1 makes ItemClickListener cast the target to ContactAdapter and the
                    // item to Contact; the position passed is the one at bind time.
                    val listener = ItemClickListener(holder.adapter, it, position, 1)
                    binding.rootLayout.setOnClickListener(listener)
                }
            }
            else -> {
                val holder = holder as HistoryViewHolder
                // Same guards as the contact branch; an entry that is not a History throws
                // ClassCastException.
                val item = items.getOrNull(position) as History? ?: return
                val binding = holder.binding
                when (holder.adapter.themeId) {
                    7 -> {
                        binding.iconView.setColorFilter(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.black1D1E20
                            )
                        )
                        binding.titleText.setTextColor(
                            ContextCompat.getColor(
                                holder.itemView.context,
                                R.color.black1D1E20
                            )
                        )
                    }
                }
                binding.titleText.text = item.name
                // The History entry, this adapter and the bind-time position go to ClickHandler
                // with kind 2.
                binding.rootLayout.setSafeClickListener(ClickHandler(holder.adapter, item, position, 2))
            }
        }
    }
}
