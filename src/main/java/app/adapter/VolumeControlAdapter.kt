/*
 * Shows a list of VolumeControl entries in a RecyclerView, with every row built from one inflated
 * layout that holds circle, rectangle and square sub-layouts. The adapter-wide colorStyle decides
 * which sub-layout a bind makes visible and how it is styled. Callers fill rows with submitList;
 * onBindViewHolder then reads items, colorStyle and selectedPosition to pick backgrounds, icons,
 * tints and text. A click reports the bound position through onItemSelected, and
 * setSelectedPosition redraws the old and new selected rows so the selected look moves between
 * them. Icon choice keys off the exact nameVolume text, such as "Mute", "30%" or "Max".
 */
package app.adapter

import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImagePairBinding
import app.binding.ItemTripleImageBinding
import click.setOnItemClick
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.VolumeControl
import androidx.core.widget.TextViewCompat
import com.google.firebase.messaging.t_2
import androidx.core.content.ContextCompat as ColorResolver
import androidx.core.content.ContextCompat as ResourceHolder
import net.zallario.BitmapScaler
import net.zallario.RectangleItemBinding
import net.zallario.getTypeface
import ui.inflate
import ui.setColor
import util.findChildViewById
import androidx.core.graphics.drawable.toBitmap

/**
 * Uses a single view type: every holder carries all three sub-layouts, and the style chosen at
 * bind time decides which one is filled and made visible.
 */
class VolumeControlAdapter :
    RecyclerView.Adapter<MessagingViewHolder>() {

    /**
     * These values are matched against colorStyle in onBindViewHolder; any other value falls into
     * the else branch, which styles nothing but still attaches the click listener.
     */
    companion object {
        // Item styles selected through colorStyle
        private const val STYLE_GREEN_RECT = 0
        /**
         * Values 0 through 5 all bind the RectangleItemBinding parts and differ only in the
         * drawable used for the selected row.
         */
        private const val STYLE_ORANGE_RECT = 1
        private const val STYLE_BLUE_RECT = 2
        private const val STYLE_LIGHT_PURPLE_RECT = 3
        private const val STYLE_YELLOW_RECT = 4
        private const val STYLE_DARK_VIOLET_RECT = 5
        /**
         * Style 6 is the one branch that uses the ItemTripleImageBinding built from the
         * itemVolumeCircle view.
         */
        private const val STYLE_CIRCLE = 6
        /**
         * Values 7 through 10 all bind the ItemImagePairBinding built from the itemVolumeSquare
         * view, each with its own background and icon rules.
         */
        private const val STYLE_SQUARE_WHITE = 7
        private const val STYLE_SQUARE_BRICK = 8
        private const val STYLE_SQUARE_PURPLE = 9
        private const val STYLE_ITEM_DEFAULT = 10
    }

    /**
     * Read on every bind, so a new value shows only after rows are rebound, for example through
     * submitList's notifyDataSetChanged; the default 0 selects STYLE_GREEN_RECT.
     */
    @JvmField
    var colorStyle: Int = 0

    /**
     * The current list of [VolumeControl] items displayed in the RecyclerView.
     */
    @JvmField
    val items = ArrayList<VolumeControl>()

    // Tints bitmaps for the brick square item type
    @JvmField
    val bitmapTinter = BitmapScaler(16)

    // Position of the selected item, -1 for none
    @JvmField
    var selectedPosition = -1

    /**
     * Example: with row 2 selected, setSelectedPosition(5) queues rebinds for rows 2 and 5; both
     * then read 5, so row 2 draws unselected and row 5 draws selected.
     */
    fun setSelectedPosition(position: Int) {
        // This must run before the assignment so it targets the old row; after it, both
        // notifications would hit the new row and the old one would keep its selected look.
        notifyItemChanged(selectedPosition) // uncheck the selectedPosition item
        selectedPosition = position
        notifyItemChanged(selectedPosition) // check the selectedPosition item
    }

    /**
     * Callback to notify subscribers of user interactions.
     */
    @JvmField
    var onItemSelected: (itemPosition: Int) -> Unit = {}

    /**
     * Row count follows items directly, so items must change only through submitList or be
     * followed by a notify call.
     */
    override fun getItemCount() = items.size

    /**
     * Replaces the rows with list and redraws them all.
     */
    fun submitList(list: List<VolumeControl>) {
        // The list is cleared before copying, so passing items itself leaves it empty.
        // selectedPosition is not reset here and keeps pointing at the same index in the new list.
        items.clear()
        items.addAll(list)
        // Rebinds every visible row, which is also how a changed colorStyle takes effect.
        notifyDataSetChanged()
    }

    /**
     * viewType is ignored. Each required view is looked up by id and a missing one throws
     * NullPointerException naming the resource, so a layout that drops an id fails when the holder
     * is created rather than during binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessagingViewHolder {
        // layoutInflater is the inflated row view itself; it is later searched for the three
        // sub-layouts and cast to ConstraintLayout.
        val layoutInflater = parent.inflate(R.layout.item_control_volume, parent, false)

        // The circle's children are looked up inside circleRoot rather than the whole row, which
        // matters because ids such as imgValue and tvValue appear in more than one sub-layout.
        val circleRoot = findChildViewById(R.id.itemVolumeCircle, layoutInflater)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.itemVolumeCircle)
            )
        val imgBg = findChildViewById(R.id.imgBg, circleRoot) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + circleRoot.resources.getResourceName(R.id.imgBg)
            )
        val imgSelected = findChildViewById(R.id.imgSelected, circleRoot) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + circleRoot.resources.getResourceName(R.id.imgSelected)
            )
        // Searching circleRoot yields the circle's imgValue; the square's view with the same id is
        // found separately under squareRoot.
        val circleImgValue = findChildViewById(R.id.imgValue, circleRoot) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + circleRoot.resources.getResourceName(R.id.imgValue)
            )
        val tvName = findChildViewById(R.id.tvName, circleRoot) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + circleRoot.resources.getResourceName(R.id.tvName)
            )
        // circleRoot is cast to ConstraintLayout here, so a different root type in the layout
        // throws ClassCastException at creation.
        val circle = ItemTripleImageBinding(
            circleRoot as ConstraintLayout,
            imgBg,
            imgSelected,
            circleImgValue,
            tvName,
            0
        )

        val rectangleRoot = findChildViewById(R.id.itemVolumeRectangle, layoutInflater)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.itemVolumeRectangle)
            )
        // This inner layout, not the rectangle root, receives the selected or shadow background in
        // the rectangle styles.
        val layoutRoot = findChildViewById(R.id.layoutRoot, rectangleRoot) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rectangleRoot.resources.getResourceName(R.id.layoutRoot)
            )
        // This resolves the rectangle's tvValue; the square's tvValue is a separate view found
        // under squareRoot.
        val rectangleTvValue = findChildViewById(R.id.tvValue, rectangleRoot) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rectangleRoot.resources.getResourceName(R.id.tvValue)
            )
        val rectangle = RectangleItemBinding(
            rectangleRoot as ConstraintLayout,
            layoutRoot,
            rectangleTvValue,
            11
        )

        val squareRoot = findChildViewById(R.id.itemVolumeSquare, layoutInflater)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutInflater.resources.getResourceName(R.id.itemVolumeSquare)
            )
        val imgBackGround = findChildViewById(R.id.imgBackGround, squareRoot) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + squareRoot.resources.getResourceName(R.id.imgBackGround)
            )
        // Scoped to squareRoot so the square's icon view is used instead of the circle's view with
        // the same id.
        val squareImgValue = findChildViewById(R.id.imgValue, squareRoot) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + squareRoot.resources.getResourceName(R.id.imgValue)
            )
        val squareTvValue = findChildViewById(R.id.tvValue, squareRoot) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + squareRoot.resources.getResourceName(R.id.tvValue)
            )
        val square = ItemImagePairBinding(
            squareRoot as ConstraintLayout,
            imgBackGround,
            squareImgValue,
            squareTvValue,
            1
        )

        // All three sub-bindings are handed to t_2 together with the root, and holder.binding
        // exposes the result during binding.
        val binding = t_2(layoutInflater as ConstraintLayout, circle, rectangle, square, 8)

        // The holder receives this adapter along with the combined binding.
        return MessagingViewHolder(this, binding)
    }

    /**
     * Each style branch sets its own sub-layout visible and overwrites only the properties it
     * uses. Selection is always decided by comparing position with selectedPosition, and the click
     * listener is attached last for every style.
     */
    override fun onBindViewHolder(holder: MessagingViewHolder, position: Int) {
        // An out-of-range position returns before any styling and before the click listener is
        // replaced, so the row keeps whatever it showed and did last.
        val item = items.getOrNull(position) ?: return
        val binding = holder.binding

        // Apply the desired item layout
        when (colorStyle) {
            // Example: with selectedPosition 3, row 3 gets bg_btn_selected_green and row 4 gets
            // bg_shadow; both show their nameVolume text.
            STYLE_GREEN_RECT -> with(binding.d as RectangleItemBinding) {
                root.visibility = View.VISIBLE
                // Apply the background
                (layoutRoot as ConstraintLayout).setBackgroundResource(
                    if (position == selectedPosition) R.drawable.bg_btn_selected_green else R.drawable.bg_shadow
                )
                (tvValue as AppCompatTextView).text = item.nameVolume
            }

            // The orange, blue, light purple, yellow and dark violet branches repeat the green
            // steps and change only the drawable used for the selected row.
            STYLE_ORANGE_RECT -> with(binding.d as RectangleItemBinding) {
                root.visibility = View.VISIBLE
                // Apply the background for orange items
                (layoutRoot as ConstraintLayout).setBackgroundResource(
                    if (position == selectedPosition) R.drawable.bg_btn_selected_orange else R.drawable.bg_shadow
                )
                (tvValue as AppCompatTextView).text = item.nameVolume
            }

            STYLE_BLUE_RECT -> with(binding.d as RectangleItemBinding) {
                root.visibility = View.VISIBLE
                // Apply the background for blue items
                (layoutRoot as ConstraintLayout).setBackgroundResource(
                    if (position == selectedPosition) R.drawable.bg_btn_selected_blue else R.drawable.bg_shadow
                )
                (tvValue as AppCompatTextView).text = item.nameVolume
            }

            // Rectangular item (light purple)
            STYLE_LIGHT_PURPLE_RECT -> with(binding.d as RectangleItemBinding) {
                root.visibility = View.VISIBLE
                // Apply the background for light purple items
                (layoutRoot as ConstraintLayout).setBackgroundResource(
                    if (position == selectedPosition) R.drawable.bg_btn_selected_light_purple else R.drawable.bg_shadow
                )
                (tvValue as AppCompatTextView).text = item.nameVolume
            }

            // Yellow rectangle
            STYLE_YELLOW_RECT -> with(binding.d as RectangleItemBinding) {
                root.visibility = View.VISIBLE
                // Apply the background for yellow rectangle items
                (layoutRoot as ConstraintLayout).setBackgroundResource(
                    if (position == selectedPosition) R.drawable.bg_btn_selected_yellow else R.drawable.bg_shadow
                )
                (tvValue as AppCompatTextView).text = item.nameVolume
            }

            // Dark violet rectangle
            STYLE_DARK_VIOLET_RECT -> with(binding.d as RectangleItemBinding) {
                root.visibility = View.VISIBLE
                // Apply the background for dark violet items
                (layoutRoot as ConstraintLayout).setBackgroundResource(
                    if (position == selectedPosition) R.drawable.bg_btn_selected_dark_violet else R.drawable.bg_shadow
                )
                (tvValue as AppCompatTextView).text = item.nameVolume
            }

            // Circular container item
            STYLE_CIRCLE -> with(binding.c as ItemTripleImageBinding) {
                // Selection swaps the contents: the selected row shows the overlay and the volume
                // icon and hides the name, while any other row shows only the name.
                root.visibility = View.VISIBLE
                // Show the checkmark overlay only for the selected item
                imageTwo.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
                titleText.apply {
                    text = item.nameVolume
                    visibility = if (position == selectedPosition) View.GONE else View.VISIBLE
                }
                imageThree.apply {
                    // Adjust its size through the ConstraintLayout layout params
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    // Sizes the icon at a quarter of its constrained width; reassigning
                    // layoutParams on the next line makes the view request a new layout, which
                    // editing the object alone does not.
                    lp.matchConstraintPercentWidth = 0.25f
                    layoutParams = lp

                    visibility = if (position == selectedPosition) View.VISIBLE else View.GONE

                    // The icon is set only for the selected row, because other rows hide it. A
                    // nameVolume outside the eight listed strings keeps whatever image the
                    // recycled view last held.
                    if (position == selectedPosition) {
                        // Set an appropriate volume icon based on the volume percentage
                        when (item.nameVolume) {
                            "Mute" -> setImageResource(R.drawable.ic_volume_mute_black)
                            "30%" -> setImageResource(R.drawable.ic_volume_30_black)
                            "60%" -> setImageResource(R.drawable.ic_volume_60_black)
                            "100%" -> setImageResource(R.drawable.ic_volume_100_black)
                            "125%" -> setImageResource(R.drawable.ic_volume_125_black)
                            "150%" -> setImageResource(R.drawable.ic_volume_150_black)
                            "175%" -> setImageResource(R.drawable.ic_volume_175_black)
                            "Max" -> setImageResource(R.drawable.ic_volume_max_black)
                        }
                    }
                }
            }

            // White square item
            STYLE_SQUARE_WHITE -> with(binding.e as ItemImagePairBinding) {
                // The background is the same for every row in this style; selection changes only
                // the weight and color of the text.
                root.visibility = View.VISIBLE
                // Apply shadow background & selection behavior for this item type
                root.background = ResourceHolder.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_shadow_white
                )
                titleText.apply {
                    if (position == selectedPosition) {
                        // Bold is derived from the view's current typeface, so the font family set
                        // in the layout is kept.
                        setTypeface(typeface, Typeface.BOLD)
                        setColor(holder.itemView, R.color.black1D1E20, this)
                    } else {
                        // Rebuilding a NORMAL variant from the current typeface returns a recycled
                        // view that was bold for a selected row to regular weight.
                        setTypeface(Typeface.create(typeface, Typeface.NORMAL))
                        setColor(holder.itemView, R.color.gray8E98B1, this)
                    }
                    text = item.nameVolume
                }
            }

            // Brick-colored square item with a tinted icon
            STYLE_SQUARE_BRICK -> with(binding.e as ItemImagePairBinding) {
                // Icon-only style: the title is hidden, and the icon is drawn from a bitmap tinted
                // according to selection.
                root.visibility = View.VISIBLE
                root.background =
                    ResourceHolder.getDrawable(
                        holder.itemView.context,
                        R.drawable.bg_shadow_brick
                    )

                titleText.visibility = View.GONE
                imageTwo.apply {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    // The icon takes 30 percent of its constrained width, slightly larger than the
                    // 25 percent used by the circle and purple styles.
                    lp.matchConstraintPercentWidth = 0.3f
                    layoutParams = lp

                    // Icon selection logic
                    when (item.nameVolume) {
                        "Mute" -> ResourceHolder.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_volume_mute_brick
                        )?.toBitmap()?.let { srcBitmap ->
                            val resultBitmap = srcBitmap.let { bmp ->
                                if (position == selectedPosition)
                                    // The drawable is rendered to a bitmap with toBitmap and
                                    // passed to tintBitmap with the green pair for the selected
                                    // row or the gray pair otherwise. If getDrawable returns null,
                                    // the chain stops and the icon keeps its previous image.
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.green93FE6D),
                                        ColorResolver.getColor(holder.itemView.context, R.color.green08D37E)

                                    )
                                else
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray4A5965),
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray32404D)
                                    )
                            }
                            // The bitmap returned by tintBitmap replaces the icon; this rendering
                            // and tinting runs again on every bind of this style.
                            setImageBitmap(resultBitmap)
                        }

                        "30%" -> ResourceHolder.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_volume_30_brick
                        )?.toBitmap()?.let { srcBitmap ->
                            val resultBitmap = srcBitmap.let { bmp ->
                                if (position == selectedPosition)
                                    // The 30%, 60%, 100%, 125%, 150%, 175% and Max branches repeat
                                    // the Mute steps with their own brick drawable and the same
                                    // color pairs.
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.green93FE6D),
                                        ColorResolver.getColor(holder.itemView.context, R.color.green08D37E)

                                    )
                                else
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray4A5965),
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray32404D)
                                    )
                            }
                            setImageBitmap(resultBitmap)
                        }

                        "60%" -> ResourceHolder.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_volume_60_brick
                        )?.toBitmap()?.let { srcBitmap ->
                            val resultBitmap = srcBitmap.let { bmp ->
                                if (position == selectedPosition)
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.green93FE6D),
                                        ColorResolver.getColor(holder.itemView.context, R.color.green08D37E)

                                    )
                                else
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray4A5965),
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray32404D)
                                    )
                            }
                            setImageBitmap(resultBitmap)
                        }

                        "100%" -> ResourceHolder.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_volume_100_brick
                        )?.toBitmap()?.let { srcBitmap ->
                            val resultBitmap = srcBitmap.let { bmp ->
                                if (position == selectedPosition)
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.green93FE6D),
                                        ColorResolver.getColor(holder.itemView.context, R.color.green08D37E)

                                    )
                                else
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray4A5965),
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray32404D)
                                    )
                            }
                            setImageBitmap(resultBitmap)
                        }

                        "125%" -> ResourceHolder.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_volume_125_brick
                        )?.toBitmap()?.let { srcBitmap ->
                            val resultBitmap = srcBitmap.let { bmp ->
                                if (position == selectedPosition)
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.green93FE6D),
                                        ColorResolver.getColor(holder.itemView.context, R.color.green08D37E)

                                    )
                                else
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray4A5965),
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray32404D)
                                    )
                            }
                            setImageBitmap(resultBitmap)
                        }

                        "150%" -> ResourceHolder.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_volume_150_brick
                        )?.toBitmap()?.let { srcBitmap ->
                            val resultBitmap = srcBitmap.let { bmp ->
                                if (position == selectedPosition)
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.green93FE6D),
                                        ColorResolver.getColor(holder.itemView.context, R.color.green08D37E)

                                    )
                                else
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray4A5965),
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray32404D)
                                    )
                            }
                            setImageBitmap(resultBitmap)
                        }

                        "175%" -> ResourceHolder.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_volume_175_brick
                        )?.toBitmap()?.let { srcBitmap ->
                            val resultBitmap = srcBitmap.let { bmp ->
                                if (position == selectedPosition)
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.green93FE6D),
                                        ColorResolver.getColor(holder.itemView.context, R.color.green08D37E)

                                    )
                                else
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray4A5965),
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray32404D)
                                    )
                            }
                            setImageBitmap(resultBitmap)
                        }

                        "Max" -> ResourceHolder.getDrawable(
                            holder.itemView.context,
                            R.drawable.ic_volume_max_brick
                        )?.toBitmap()?.let { srcBitmap ->
                            val resultBitmap = srcBitmap.let { bmp ->
                                if (position == selectedPosition)
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.green93FE6D),
                                        ColorResolver.getColor(holder.itemView.context, R.color.green08D37E)

                                    )
                                else
                                    bitmapTinter.tintBitmap(
                                        bmp,
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray4A5965),
                                        ColorResolver.getColor(holder.itemView.context, R.color.gray32404D)
                                    )
                            }
                            setImageBitmap(resultBitmap)
                        }

                        else -> Unit
                    }
                }
            }

            // Purple square item with icon
            STYLE_SQUARE_PURPLE -> with(binding.e as ItemImagePairBinding) {
                // Icon-only style: a purple shadow on the root, a purple button background behind
                // the icon, the title hidden and the icon sized at 25 percent.
                root.visibility = View.VISIBLE
                // The purple square uses a different shadow drawable.
                root.background = ResourceHolder.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_shadow_purple
                )


                // Apply a purple background drawable for the inner image area
                imageOne.background =
                    ResourceHolder.getDrawable(
                        holder.itemView.context,
                        R.drawable.bg_btn_purple
                    )
                // Hide text in this square item type (icon-only)
                titleText.visibility = View.GONE

                imageTwo.apply {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.matchConstraintPercentWidth = 0.25f
                    layoutParams = lp
                    // Icon selection logic
                    when (item.nameVolume) {
                        "Mute" -> {
                            // The image is set before the filter; ImageView keeps a color filter
                            // across image changes, so each branch sets it again for the current
                            // selection state.
                            setImageResource(R.drawable.ic_volume_mute_purple)
                            // setColorFilter with a single color tints the icon with SRC_ATOP:
                            // yellow for the selected row, white otherwise.
                            setColorFilter(
                                if (position == selectedPosition) ColorResolver.getColor(holder.itemView.context, R.color.yellowFFFB1B) else ColorResolver.getColor(
                                    holder.itemView.context, R.color.white
                                )
                            )
                        }

                        "30%" -> {
                            // The remaining branches mirror Mute with their own purple icon. A
                            // nameVolume outside these strings leaves both the image and the
                            // filter from the view's previous bind.
                            setImageResource(R.drawable.ic_volume_30_purple)
                            setColorFilter(
                                if (position == selectedPosition) ColorResolver.getColor(holder.itemView.context, R.color.yellowFFFB1B) else ColorResolver.getColor(
                                    holder.itemView.context, R.color.white
                                )
                            )
                        }

                        "60%" -> {
                            setImageResource(R.drawable.ic_volume_60_purple)
                            setColorFilter(
                                if (position == selectedPosition) ColorResolver.getColor(holder.itemView.context, R.color.yellowFFFB1B) else ColorResolver.getColor(
                                    holder.itemView.context, R.color.white
                                )
                            )
                        }

                        "100%" -> {
                            setImageResource(R.drawable.ic_volume_100_purple)
                            setColorFilter(
                                if (position == selectedPosition) ColorResolver.getColor(holder.itemView.context, R.color.yellowFFFB1B) else ColorResolver.getColor(
                                    holder.itemView.context, R.color.white
                                )
                            )
                        }

                        "125%" -> {
                            setImageResource(R.drawable.ic_volume_125_purple)
                            setColorFilter(
                                if (position == selectedPosition) ColorResolver.getColor(holder.itemView.context, R.color.yellowFFFB1B) else ColorResolver.getColor(
                                    holder.itemView.context, R.color.white
                                )
                            )
                        }

                        "150%" -> {
                            setImageResource(R.drawable.ic_volume_150_purple)
                            setColorFilter(
                                if (position == selectedPosition) ColorResolver.getColor(holder.itemView.context, R.color.yellowFFFB1B) else ColorResolver.getColor(
                                    holder.itemView.context, R.color.white
                                )
                            )
                        }

                        "175%" -> {
                            setImageResource(R.drawable.ic_volume_175_purple)
                            setColorFilter(
                                if (position == selectedPosition) ColorResolver.getColor(holder.itemView.context, R.color.yellowFFFB1B) else ColorResolver.getColor(
                                    holder.itemView.context, R.color.white
                                )
                            )
                        }

                        "Max" -> {
                            setImageResource(R.drawable.ic_volume_max_purple)
                            setColorFilter(
                                if (position == selectedPosition) ColorResolver.getColor(holder.itemView.context, R.color.yellowFFFB1B) else ColorResolver.getColor(
                                    holder.itemView.context, R.color.white
                                )
                            )
                        }

                        else -> Unit
                    }
                }
            }

            // Unlike the other square styles, this one keeps the title visible and marks selection
            // only through the gradient behind the icon.
            STYLE_ITEM_DEFAULT -> with(binding.e as ItemImagePairBinding) {
                root.visibility = View.VISIBLE

                // Gradient background, purple when selected and blue otherwise
                val bgDrawable = if (position == selectedPosition) {
                    ResourceHolder.getDrawable(
                        holder.itemView.context,
                        R.drawable.bg_shadow_gradient_purple
                    )
                } else {
                    ResourceHolder.getDrawable(
                        holder.itemView.context,
                        R.drawable.bg_shadow_gradient_blue
                    )
                }

                imageOne.background = bgDrawable

                imageTwo.apply {
                    val lp = layoutParams as ConstraintLayout.LayoutParams
                    lp.leftMargin =
                        0
                    lp.bottomMargin =
                        0
                    layoutParams = lp
                }

                // getDimensionPixelSize returns whole pixels, which is the unit setLineHeight
                // expects.
                val sizeOfText = holder.itemView.context.resources.getDimensionPixelSize(
                    R.dimen.text_size_18
                )

                titleText.apply {
                    text = item.nameVolume
                    // The line height comes from the text_size_18 dimension while the text is
                    // 14sp, so each line box is taller than the glyphs.
                    TextViewCompat.setLineHeight(this, sizeOfText)
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setColor(holder.itemView, R.color.white, this)
                    // Typeface.create with a numeric weight exists only from API 28; on older
                    // versions the weight is not changed here.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Weight 600 is requested, non-italic, starting from the typeface returned
                        // by getTypeface.
                        typeface = Typeface.create(holder.itemView.context.resources.getTypeface(), 600, false)
                    }
                }
            }

            else -> Unit // No specific binding yet
        }

        // Replaces the previous listener on each bind. The lambda captures this bind's position,
        // so a click reports the index the row had when it was last bound.
        binding.l().setOnItemClick {
            // Only the callback runs; the adapter does not call setSelectedPosition itself, so the
            // caller must do so for the highlight to move.
            onItemSelected(position)
        }
    }
}
