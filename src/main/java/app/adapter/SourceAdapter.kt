/*
 * Binds one of three kinds of rows into a RecyclerView, chosen once by sourceType: history entries
 * (0), installed apps or built-in sources (1), and Dropbox items (any other value).
 * onCreateViewHolder inflates the layout for that kind and hands the adapter itself to each
 * holder. onBindViewHolder then reads the element at the position from items, casts it to that
 * kind's model type and fills the row. The shared mode field picks the colour scheme for every
 * row, while label and downloadState supply text and a download indicator common to all rows.
 * These fields are read only while binding, so a change shows on a row only once it is rebound;
 * setTheme does that for mode.
 */
package app.adapter

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDualTextBinding
import com.elmeza.volume.booter.equalizer.databinding.ItemDropBoxBinding
import bindings.ItemPlaylistBinding
import com.airbnb.lottie.LottieAnimationView
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.AppInstalled
import com.elmeza.volume.booter.equalizer.data.model.entity.History
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import dropbox.DropboxFileEntry
import dropbox.DropboxFileItem
import helpers.ViewFinder
import holders.DropboxItemHolder
import imaging.GlideOptions
import state.DownloadStates
import ui.AdLogger
import utils.CollectionUtils

// sourceType: 0 = history entries, 1 = installed apps / sources, other = Dropbox files
class SourceAdapter(@JvmField val sourceType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Colour scheme index read at bind time. History rows react to 1–5 and 7, Dropbox rows to 1–5,
     * 7, 9 and 10, and installed-source rows only to 7. Other values fall back to the green
     * defaults or the layout's own styling.
     */
    @JvmField
    var mode = 0

    /**
     * Holds History, AppInstalled or DropboxFileItem objects according to sourceType, and binding
     * casts each element, so an element of another type throws ClassCastException. A position past
     * the end yields null through getOrNull, and that row is left unbound.
     */
    @JvmField
    val items = ArrayList<Any>()

    /**
     * Text placed before the title on each installed-source row's detail line. Binding casts it to
     * String?, so a null label shows as the word "null".
     */
    @JvmField
    var label: Any? = ""

    /**
     * Adapter-wide download flag read by every Dropbox file row, so one value drives all file rows
     * at once.
     */
    @JvmField
    var downloadState: Any? = DownloadStates.IDLE

    var onItemClick: ((Any?, Int) -> Unit)? = null

    /** The stored theme restyles the rows (ResultCollector kind 0). */
    fun setTheme(themeId: Int) {
        setMode(themeId)
        // Rebinds every row so the new mode's colours and icons replace the old ones; setMode
        // alone changes nothing on screen.
        notifyDataSetChanged()
    }

    /**
     * Every branch stores the argument unchanged, so the result is the same for all sourceType
     * values.
     */
    fun setMode(mode: Int) {
        when (sourceType) {
            0 -> this.mode = mode
            1 -> this.mode = mode
            else -> this.mode = mode
        }
    }

    override fun getItemCount() = items.size

    /**
     * Only sourceType 2 yields a real id: the hash of the item's key() widened to Long. For
     * example, a key hashing to 42 gives 42L. Other source types, or a position with no item,
     * return -1.
     */
    override fun getItemId(position: Int): Long {
        var result = -1L
        when (sourceType) {
            2 -> {
                val fileItem = items.getOrNull(position) as DropboxFileItem?
                fileItem?.let {
                    result = it.key().hashCode().toLong()
                }
            }
        }
        return result
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (sourceType) {
            0 -> {
                val viewHolder = holder as ItemViewHolder
                val history = items.getOrNull(position) as History?
                if (history != null) {
                    val binding = viewHolder.binding
                    binding.tvTitle.setText(history.name)
                    var detailText = ""
                    val category = history.category
                    if (category == "playlist") {
                        // For playlists, detail must hold a plain decimal count, since anything
                        // else makes parseInt throw NumberFormatException out of the bind.
                        // ViewFinder.pluralize then builds the text from the count and the two
                        // resource strings.
                        val count = Integer.parseInt(history.detail)
                        val songs = viewHolder.itemView.context.getString(R.string.songs)
                        val song = viewHolder.itemView.context.getString(R.string.song)
                        detailText = ViewFinder.pluralize(count, songs, song)
                    } else if (category == "song") {
                        // For songs the stored detail is shown as is; any other category leaves
                        // the detail line empty.
                        detailText = history.detail
                    }
                    val tvDetail = binding.tvDetail
                    tvDetail.setText(detailText)
                    val owner = viewHolder.owner
                    val imgClear = binding.imgClear
                    val imgThumb = binding.imgThumb
                    // Mode picks the thumbnail set: 1 orange, 2 blue, 3 light purple, 4 yellow, 5
                    // dark violet, 7 white on a bordered background, and every other value green.
                    // A category other than playlist or song sets no image, so the thumbnail keeps
                    // whatever it showed before.
                    when (owner.mode) {
                        1 -> {
                            val kind = history.category
                            if (kind == "playlist") {
                                imgThumb.setImageResource(R.drawable.ic_playlist_thumb_orange)
                            } else if (kind == "song") {
                                imgThumb.setImageResource(R.drawable.ic_song_thumb_orange)
                            }
                        }
                        2 -> {
                            val kind = history.category
                            if (kind == "playlist") {
                                imgThumb.setImageResource(R.drawable.ic_playlist_thumb_blue)
                            } else if (kind == "song") {
                                imgThumb.setImageResource(R.drawable.ic_song_thumb_blue)
                            }
                        }
                        3 -> {
                            val kind = history.category
                            if (kind == "playlist") {
                                imgThumb.setImageResource(R.drawable.ic_playlist_thumb_light_purple)
                            } else if (kind == "song") {
                                imgThumb.setImageResource(R.drawable.ic_song_thumb_light_purple)
                            }
                        }
                        4 -> {
                            val kind = history.category
                            if (kind == "playlist") {
                                imgThumb.setImageResource(R.drawable.ic_playlist_thumb_yellow)
                            } else if (kind == "song") {
                                imgThumb.setImageResource(R.drawable.ic_song_thumb_yellow)
                            }
                        }
                        5 -> {
                            val kind = history.category
                            if (kind == "playlist") {
                                imgThumb.setImageResource(R.drawable.ic_playlist_thumb_dark_violet)
                            } else if (kind == "song") {
                                imgThumb.setImageResource(R.drawable.ic_song_thumb_dark_violet)
                            }
                        }
                        // Only this scheme recolours the title, detail text and clear icon.
                        7 -> {
                            val context = viewHolder.itemView.context
                            val textColor = ContextCompat.getColor(context, R.color.black1D1E20)
                            binding.tvTitle.setTextColor(textColor)
                            AdLogger.setTextColorRes(viewHolder.itemView, R.color.gray8E98B1, tvDetail)
                            imgClear.setColorFilter(
                                ContextCompat.getColor(viewHolder.itemView.context, R.color.black1D1E20)
                            )
                            imgThumb.background = ContextCompat.getDrawable(
                                viewHolder.itemView.context,
                                R.drawable.bg_border_10
                            )
                            val kind = history.category
                            if (kind == "playlist") {
                                imgThumb.setImageResource(R.drawable.ic_playlist_thumb_white)
                            } else if (kind == "song") {
                                imgThumb.setImageResource(R.drawable.ic_song_thumb_white)
                            }
                        }
                        else -> {
                            val kind = history.category
                            if (kind == "playlist") {
                                imgThumb.setImageResource(R.drawable.ic_playlist_thumb_green)
                            } else if (kind == "song") {
                                imgThumb.setImageResource(R.drawable.ic_song_thumb_green)
                            }
                        }
                    }
                    // Clips the thumbnail to its view outline, so the image follows the shape of
                    // the view's background.
                    imgThumb.setClipToOutline(true)
                    val rootLayout = binding.root
                    // Both listeners get the same History and position. The last argument is 0 for
                    // a tap on the whole row, routed through CollectionUtils.setClickSafe, and 2
                    // for a tap on the clear icon, set as a plain listener.
                    CollectionUtils.setClickSafe(rootLayout, ItemClickAction(owner, history, position, 0))
                    imgClear.setOnClickListener(ItemClickListener(owner, history, position, 2))
                }
            }
            1 -> {
                val viewHolder = holder as HistoryItemHolder
                val installed = items.getOrNull(position) as AppInstalled?
                if (installed != null) {
                    // The holder was built with this adapter in onCreateViewHolder, so mode and
                    // label come from it.
                    val adp = viewHolder.adapter
                    val binding = viewHolder.binding
                    var title = ""
                    // Mode 7 is the only scheme applied to installed-source rows; other modes keep
                    // the layout's styling.
                    if (adp.mode == 7) {
                        val context = viewHolder.itemView.context
                        binding.root().background = ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_shadow_white_right_bottom
                        )
                        binding.imgThumb.background = ContextCompat.getDrawable(
                            viewHolder.itemView.context,
                            R.drawable.bg_border_10_white
                        )
                        AdLogger.setTextColorRes(
                            viewHolder.itemView,
                            R.color.black1D1E20,
                            binding.tvName
                        )
                        AdLogger.setTextColorRes(
                            viewHolder.itemView,
                            R.color.gray8E98B1,
                            binding.tvDetail
                        )
                    }
                    // Built-in sources store a drawable resource id as a decimal string in
                    // packageName, so a successful parse both sets that icon and marks the row as
                    // built-in. A real package name fails to parse and falls through to the app
                    // icon lookup.
                    try {
                        binding.imgThumb.setImageResource(
                            Integer.parseInt(installed.packageName)
                        )
                        // built-in sources are identified by their position in the list
                        when (position) {
                            // Positions 4 and above leave title empty, so the detail line shows
                            // only the label.
                            0 -> title = viewHolder.itemView.context.getString(R.string.your_music_library)
                            1 -> title = viewHolder.itemView.context.getString(R.string.your_dropbox)
                            2 -> title = viewHolder.itemView.context.getString(R.string.your_wifi_transfer)
                            3 -> title = viewHolder.itemView.context.getString(R.string.your_video_album)
                        }
                    } catch (e: NumberFormatException) {
                        // Clears the background and padding so the app's own icon fills the view.
                        // If the package is not found, getApplicationIcon throws
                        // NameNotFoundException and the green song thumbnail is shown instead,
                        // still without background or padding.
                        try {
                            binding.imgThumb.apply {
                                setBackgroundResource(0)
                                setPadding(0, 0, 0, 0)
                                setImageDrawable(
                                    viewHolder.itemView.context.packageManager.getApplicationIcon(
                                        installed.packageName
                                    )
                                )
                            }
                        } catch (ignored: PackageManager.NameNotFoundException) {
                            binding.imgThumb.setImageResource(R.drawable.ic_song_thumb_green)
                        }
                    }
                    // The selection marker is hidden on every bind.
                    binding.imgSelected.visibility = View.GONE
                    binding.tvName.setText(installed.appName)
                    // Example: with label "Import " at position 1 of a built-in source, the detail
                    // reads "Import " followed by the your_dropbox string. An installed app row
                    // gets the label alone because title stays empty.
                    binding.tvDetail.setText(
                        (adp.label as String?) + title
                    )
                    // The row tap hands this adapter, 0 and the AppInstalled entry to
                    // AppClickListener.
                    binding.root().setOnClickListener(AppClickListener(adp, 0, installed))
                }
            }
            else -> {
                val viewHolder = holder as DropboxItemHolder
                val dropboxItem = items.getOrNull(position) as DropboxFileItem?
                if (dropboxItem != null) {
                    // DropboxFileEntry items get the song icon and the download indicator; every
                    // other DropboxFileItem gets the folder icon.
                    val isEntry = dropboxItem is DropboxFileEntry
                    val binding = viewHolder.binding
                    val imgThumb = binding.imgThumb
                    // The green icon loaded here is the default. Modes 1, 7 and 9 load a different
                    // icon into the same view, and Glide drops the earlier request for that
                    // target. Modes 2–5 and 10 keep the green icon and tint it with a colour
                    // filter.
                    if (isEntry) {
                        Glide.with(viewHolder.itemView.context)
                            .load(R.drawable.ic_thumb_song_source_green)
                            .apply(GlideOptions.create())
                            .into(imgThumb)
                    } else {
                        Glide.with(viewHolder.itemView.context)
                            .load(R.drawable.ic_folder_green)
                            .apply(GlideOptions.create())
                            .into(imgThumb)
                    }
                    val adp = viewHolder.owner
                    when (adp.mode) {
                        1 -> {
                            if (isEntry) {
                                Glide.with(viewHolder.itemView.context)
                                    .load(R.drawable.ic_thumb_song_sopurce_orange)
                                    .apply(GlideOptions.create())
                                    .into(imgThumb)
                            } else {
                                Glide.with(viewHolder.itemView.context)
                                    .load(R.drawable.ic_folder_orange)
                                    .apply(GlideOptions.create())
                                    .into(imgThumb)
                            }
                        }
                        // Mode 10 shares the blue tint of mode 2.
                        2, 10 -> {
                            imgThumb.setColorFilter(
                                ContextCompat.getColor(viewHolder.itemView.context, R.color.blue02B3FF)
                            )
                        }
                        3 -> {
                            imgThumb.setColorFilter(
                                ContextCompat.getColor(viewHolder.itemView.context, R.color.purple8960FF)
                            )
                        }
                        4 -> {
                            imgThumb.setColorFilter(
                                ContextCompat.getColor(viewHolder.itemView.context, R.color.yellowFFC245)
                            )
                        }
                        5 -> {
                            imgThumb.setColorFilter(
                                ContextCompat.getColor(viewHolder.itemView.context, R.color.purpleFA02FF)
                            )
                        }
                        // Scheme 7 also swaps the row background and darkens the name text.
                        7 -> {
                            binding.root().background = ContextCompat.getDrawable(
                                viewHolder.itemView.context,
                                R.drawable.bg_shadow_white_right_bottom
                            )
                            if (isEntry) {
                                Glide.with(viewHolder.itemView.context)
                                    .load(R.drawable.ic_thumb_song_sopurce_white)
                                    .apply(GlideOptions.create())
                                    .into(imgThumb)
                            } else {
                                Glide.with(viewHolder.itemView.context)
                                    .load(R.drawable.ic_folder_white)
                                    .apply(GlideOptions.create())
                                    .into(imgThumb)
                            }
                            AdLogger.setTextColorRes(
                                viewHolder.itemView,
                                R.color.black1D1E20,
                                binding.tvName
                            )
                        }
                        9 -> {
                            if (isEntry) {
                                Glide.with(viewHolder.itemView.context)
                                    .load(R.drawable.ic_thumb_song_sopurce_gradient_purple)
                                    .apply(GlideOptions.create())
                                    .into(imgThumb)
                            } else {
                                Glide.with(viewHolder.itemView.context)
                                    .load(R.drawable.ic_folder_gradient_purple)
                                    .apply(GlideOptions.create())
                                    .into(imgThumb)
                            }
                        }
                        else -> {
                        }
                    }
                    binding.tvName.setText(dropboxItem.displayName())
                    // Folders skip this block, so their download icon and progress bar keep
                    // whatever visibility the layout or an earlier bind gave them.
                    if (isEntry) {
                        // true = downloading, false = downloaded, anything else = not downloaded yet
                        val state = adp.downloadState as Boolean?
                        if (state == true) {
                            binding.imgDownload.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                        } else if (state == false) {
                            binding.imgDownload.visibility = View.GONE
                            binding.progressBar.visibility = View.GONE
                        } else {
                            binding.imgDownload.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                    val itemView = viewHolder.itemView
                    // The tap hands the item and position to ItemClickAction with 5 as the last
                    // argument.
                    CollectionUtils.setClickSafe(itemView, ItemClickAction(adp, dropboxItem, position, 5))
                }
            }
        }
    }

    /**
     * Builds each kind's binding by hand: every required child is looked up, and if any is absent
     * a NullPointerException names the first missing id. missingId is set just before each later
     * lookup so the message matches the failing view. It starts as imgThumb because that lookup
     * runs before any reassignment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var missingId = R.id.imgThumb
        return when (sourceType) {
            0 -> {
                val view = AdLogger.inflate(parent, R.layout.item_history, parent, false)
                // Trace: if imgClear is absent, the else branch reports imgClear. If imgThumb is
                // absent, missingId still holds its initial imgThumb. After that, layoutDetail,
                // tvDetail and tvTitle each set missingId before their own check.
                val imgClear = ViewFinder.findOptionalViewById(R.id.imgClear, view) as AppCompatImageView?
                if (imgClear != null) {
                    val imgThumb = ViewFinder.findOptionalViewById(R.id.imgThumb, view) as AppCompatImageView?
                    if (imgThumb != null) {
                        missingId = R.id.layoutDetail
                        // layoutDetail is only checked for presence and is not passed into the
                        // binding.
                        if (ViewFinder.findOptionalViewById(R.id.layoutDetail, view) as ConstraintLayout? != null) {
                            missingId = R.id.tvDetail
                            val tvDetail = ViewFinder.findOptionalViewById(R.id.tvDetail, view) as AppCompatTextView?
                            if (tvDetail != null) {
                                missingId = R.id.tvTitle
                                val tvTitle = ViewFinder.findOptionalViewById(R.id.tvTitle, view) as AppCompatTextView?
                                if (tvTitle != null) {
                                    val binding = ItemDualTextBinding(
                                        view as ConstraintLayout,
                                        imgClear,
                                        imgThumb,
                                        tvDetail,
                                        tvTitle,
                                        0
                                    )
                                    // Only a complete set of views reaches this return; every
                                    // other path falls through to the throw below.
                                    return ItemViewHolder(this, binding)
                                }
                            }
                        }
                    }
                } else {
                    missingId = R.id.imgClear
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Installed-source rows delegate inflation and view lookup to
            // ItemPlaylistBinding.inflate.
            1 -> HistoryItemHolder(
                this,
                ItemPlaylistBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
            else -> {
                // Same check-and-throw pattern as the history layout, here for imgDownload,
                // imgThumb, progressBar and tvName. A missing imgThumb again reports the initial
                // missingId.
                val view = AdLogger.inflate(parent, R.layout.item_drop_box, parent, false)
                val imgDownload = ViewFinder.findOptionalViewById(R.id.imgDownload, view) as AppCompatImageView?
                if (imgDownload != null) {
                    val imgThumb = ViewFinder.findOptionalViewById(R.id.imgThumb, view) as AppCompatImageView?
                    if (imgThumb != null) {
                        missingId = R.id.progressBar
                        // The progress bar is a Lottie animation view, made visible while a file
                        // is downloading.
                        val progressBar = ViewFinder.findOptionalViewById(R.id.progressBar, view) as LottieAnimationView?
                        if (progressBar != null) {
                            missingId = R.id.tvName
                            val tvName = ViewFinder.findOptionalViewById(R.id.tvName, view) as AppCompatTextView?
                            if (tvName != null) {
                                val binding = ItemDropBoxBinding(
                                    view as ConstraintLayout,
                                    imgDownload,
                                    imgThumb,
                                    progressBar,
                                    tvName,
                                    7
                                )
                                return DropboxItemHolder(this, binding)
                            }
                        }
                    }
                } else {
                    missingId = R.id.imgDownload
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

}
