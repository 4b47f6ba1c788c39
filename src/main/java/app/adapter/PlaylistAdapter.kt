/*
 * Feeds a RecyclerView from one shared items list in one of two shapes chosen by the constructor
 * mode: single-choice ItemChecked rows, or playlist rows whose first entry is a synthetic "New
 * Playlist" header. Callers load rows with setPlaylists or by filling items, set the theme with
 * setPosition, and then patch rows with updateItem or removeItem. Each holder keeps a reference
 * back to this adapter, so onBindViewHolder reads selectedIndex and viewType at bind time to pick
 * icons, colours and backgrounds. Click listeners are rebuilt on every bind and capture the row
 * position, so any shift in positions needs the affected rows rebound.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.ItemChecked
import com.elmeza.volume.booter.equalizer.data.model.entity.Playlist
import com.elmeza.volume.booter.equalizer.databinding.ItemCheckedDialogBinding
import com.elmeza.volume.booter.equalizer.databinding.ItemPlaylistBinding
import com.elmeza.volume.booter.equalizer.databinding.ItemPlaylistMusicBinding
import ext.CollectionUtils
import helper.ViewFinder
import ui.AdLogger
import util.ListUtils

// mode 0 lists ItemChecked entries in a dialog; any other mode lists playlists headed by a "New Playlist" entry
class PlaylistAdapter(private val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds ItemChecked entries in mode 0 and Playlist entries otherwise. It is public and
     * mutable, so code that changes it directly must also call a notify method. In playlist modes
     * index 0 is the header added by setPlaylists, so a playlist's index is one more than its
     * place in the list passed there.
     */
    val items = ArrayList<Any>()

    // selected row in mode 0, colour theme of the playlist rows otherwise
    var selectedIndex = if (mode == 1) 0 else -1

    // colour theme in mode 0, view type of the playlist rows otherwise
    var viewType = 0
    /**
     * Optional two-argument callback that starts null; nothing in this adapter's binding code
     * calls it, so whoever invokes it must handle the null case.
     */
    var clickListener: Function2<Any?, Any?, Unit>? = null

    /**
     * Replaces every row: records the view type, clears the old items, puts the header Playlist at
     * index 0, appends the given playlists and forces a full rebind. With three playlists the
     * adapter ends with four rows, and positions 1 to 3 hold them in order. An empty list still
     * leaves the header row. In mode 1 the viewType stored here decides which layout every row
     * uses; in mode 0 the same field is the check colour theme.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setPlaylists(viewType: Int, listPlaylist: List<Playlist>) {
        this.viewType = viewType
        items.clear()
        // The header is a plain Playlist, so binding handles it like any other row; only its
        // position 0 makes the bind code show an add icon and hide the count and play button.
        items.add(0, Playlist(0, "New Playlist", 0))
        items.addAll(listPlaylist)
        notifyDataSetChanged()
    }

    /**
     * Both branches return items.size, so in playlist modes the count includes the header row.
     */
    override fun getItemCount(): Int {
        return when (mode) {
            0 -> items.size
            else -> items.size
        }

    }

    /**
     * Only mode 1 reports viewType, and it reports the same value for every row; any other mode
     * returns 0. For example, mode 1 with viewType 2 makes every row a SquareViewHolder, while
     * mode 2 always gets PlaylistViewHolder whatever viewType holds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mode) {
            1 -> viewType
            else -> 0
        }
    }

    /**
     * When the list is not empty, position must lie in 0 until items.size, or removeAt throws
     * IndexOutOfBoundsException. In playlist modes position 0 is the header, so removing playlist
     * k means passing k + 1.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(position: Int) {
        // With no items there is nothing to remove, so this branch only requests a full refresh.
        if (items.isEmpty()) {
            items.addAll(mutableListOf())
            notifyDataSetChanged()
        } else {
            // The removal is announced and the item dropped before the range change is sent, so
            // the later rows are rebound against the shortened list.
            notifyItemRemoved(position)
            items.removeAt(position)
            // Rows from position onward are rebound because each click listener stores the
            // position it was bound at. After removing index 2 from five rows, the old rows 3 and
            // 4 become 2 and 3 and get listeners holding those values.
            notifyItemRangeChanged(position, items.size)
        }
    }

    /**
     * Writes the theme value into whichever field that mode's binding reads: viewType in mode 0,
     * selectedIndex otherwise. It calls no notify method, so rows already on screen keep their old
     * look until the caller refreshes them. In mode 0 the checked row is left as it was, and in
     * mode 1 the row layout is not changed, since viewType decides it.
     */
    fun setPosition(position: Int) {
        if (mode == 0) {
            this.viewType = position
        } else {
            selectedIndex = position
        }
    }

    /**
     * Replaces one row in place and rebinds only that row. The index must be in range, and in
     * playlist modes it counts the header, so the first real playlist sits at 1.
     */
    fun updateItem(index: Int, playlist: Playlist) {
        items[index] = playlist
        notifyItemChanged(index)
    }


    /**
     * Chooses the binding by mode first and view type second: mode 0 always inflates
     * ItemCheckedDialogBinding, otherwise view type 0 inflates ItemPlaylistBinding and any other
     * value ItemPlaylistMusicBinding. Each holder receives this adapter so binding can read its
     * current theme fields.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val itemBinding = ItemCheckedDialogBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CheckedItemHolder(this, itemBinding)
            }

            else -> {
                when (viewType) {
                    0 -> {
                        val itemBinding = ItemPlaylistBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                        PlaylistViewHolder(this, itemBinding)
                    }

                    else -> {
                        val itemBinding = ItemPlaylistMusicBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                        SquareViewHolder(this, itemBinding)
                    }
                }

            }
        }
    }

    /**
     * Fills a recycled holder for its position. The holder must be the kind onCreateViewHolder
     * made for the mode. Rows for which ListUtils.getItemAtPostion returns null are left unbound.
     * Every bound row gets a new click listener built from its current position.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                // The cast is unchecked. In mode 0 onCreateViewHolder only creates
                // CheckedItemHolder, so any other holder here would throw ClassCastException.
                val checkedHolder = holder as CheckedItemHolder
                val item = ListUtils.getItemAtPostion<ItemChecked>(position, items)
                item?.let {
                    val itemBinding = checkedHolder.binding
                    val adapter = checkedHolder.adapter
                    val context = checkedHolder.itemView.context
                    // Only the row whose position equals selectedIndex is checked. With the
                    // starting value -1 in mode 0, no row matches until a caller sets it.
                    val isChecked = position == adapter.selectedIndex
                    itemBinding.apply {
                        // The green4BE876 check drawable and text colour for the checked row, and
                        // white text for the rest, are the defaults. They stay in effect when
                        // viewType is 0, 6, 8 or any value not handled below.
                        val colorTextChecked =
                            if ((position == adapter.selectedIndex)) ContextCompat.getColor(
                                context,
                                R.color.green4BE876
                            ) else ContextCompat.getColor(context, R.color.white)
                        imgChecked.setImageResource(if (position == adapter.selectedIndex) R.drawable.ic_checked_green else R.drawable.ic_tv_unchecked)
                        tvTitle.setTextColor(colorTextChecked)
                        // The theme branches override the defaults. Theme 1 swaps in an orange
                        // check drawable. Themes 2 to 5, 7, 9 and 10 keep the drawable chosen
                        // above, tint it with a colour filter, and give the text the same colour.
                        if (adapter.viewType == 1) {
                            imgChecked.setImageResource(if (isChecked) R.drawable.ic_checked_orange else R.drawable.ic_tv_unchecked)
                            tvTitle.setTextColor(if (isChecked) ContextCompat.getColor(context, R.color.orangeFA5A00) else ContextCompat.getColor(
                                context,
                                R.color.white
                            ))
                        } else if (adapter.viewType == 2 || adapter.viewType == 10) {
                            // Themes 2 and 10 share the blue00AFFB tint. For example, with
                            // selectedIndex 4 and viewType 2, row 4 shows its icon and text in
                            // that colour and every other row shows them in white.
                            imgChecked.setColorFilter(
                                if (isChecked) ContextCompat.getColor(context, R.color.blue00AFFB) else ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            tvTitle.setTextColor(if (isChecked) ContextCompat.getColor(context, R.color.blue00AFFB) else ContextCompat.getColor(
                                context,
                                R.color.white
                            ))
                        } else if (adapter.viewType == 3) {
                            imgChecked.setColorFilter(
                                if (isChecked) ContextCompat.getColor(context, R.color.purple8960FF) else ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            tvTitle.setTextColor(if (isChecked) ContextCompat.getColor(context, R.color.purple8960FF) else ContextCompat.getColor(
                                context,
                                R.color.white
                            ))
                        } else if (adapter.viewType == 4 || adapter.viewType == 9) {
                            // Themes 4 and 9 share the yellowFFC245 tint.
                            imgChecked.setColorFilter(
                                if (isChecked) ContextCompat.getColor(context, R.color.yellowFFC245) else ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            tvTitle.setTextColor(if (isChecked) ContextCompat.getColor(context, R.color.yellowFFC245) else ContextCompat.getColor(
                                context,
                                R.color.white
                            ))
                        } else if (adapter.viewType == 5) {
                            imgChecked.setColorFilter(
                                if (isChecked) ContextCompat.getColor(context, R.color.purpleFA02FF) else ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            tvTitle.setTextColor(if (isChecked) ContextCompat.getColor(context, R.color.purpleFA02FF) else ContextCompat.getColor(
                                context,
                                R.color.white
                            ))
                        } else if (adapter.viewType == 7) {
                            // Theme 7 turns the palette around. The checked row uses black1D1E20,
                            // and unchecked rows use gray8E98B1 rather than white for both icon
                            // and text.
                            imgChecked.setColorFilter(
                                if (isChecked) ContextCompat.getColor(context, R.color.black1D1E20) else ContextCompat.getColor(
                                    context,
                                    R.color.gray8E98B1
                                )
                            )
                            tvTitle.setTextColor(if (isChecked) ContextCompat.getColor(context, R.color.black1D1E20) else ContextCompat.getColor(
                                context,
                                R.color.gray8E98B1
                            ))
                        }

                        tvTitle.text = item.title
                        // A new ItemClickListener is attached on every bind, carrying the adapter,
                        // this position and the item. A recycled view therefore never keeps the
                        // listener of the row it showed before.
                        root.setOnClickListener(
                            ItemClickListener(
                                adapter,
                                position,
                                it
                            )
                        )
                    }
                }
            }

            else -> {
                // A null item returns early, and the recycled view keeps whatever it last showed.
                when (val playlist = ListUtils.getItemAtPostion<Playlist>(position, items)) {
                    null -> return
                    else -> {
                        // The holder class, fixed by the view type, decides which layout's views
                        // are filled. Both paths read the colour theme from selectedIndex.
                        if (holder is PlaylistViewHolder) {
                            val itemBinding = holder.itemBinding
                            val adapter = holder.adapter
                            val context = holder.itemView.context
                            itemBinding.apply {
                                // Clips the thumbnail to its view outline, which by default comes
                                // from the background, so the image follows that shape.
                                imgThumb.clipToOutline = true
                                tvName.text = playlist.name
                                // The count text comes from ViewFinder.checkPlural, given the song
                                // total and the plural and singular strings. It is set even for
                                // the header, whose count is then hidden below.
                                tvAmount.text = ViewFinder.checkPlural(
                                    playlist.amountSong,
                                    context.getString(R.string.songs),
                                    context.getString(R.string.song)
                                )
                                // isInvisible sets INVISIBLE for the header and VISIBLE for every
                                // other row, so a recycled header view is shown again when it
                                // binds a playlist. INVISIBLE keeps the space, so the header stays
                                // the same size as the other rows.
                                tvAmount.isInvisible = position == 0
                                imgPlay.isInvisible = position == 0
                                // selectedIndex picks the theme, 0 to 10. Each branch chooses the
                                // header icon for position 0, the theme's thumbnail otherwise, and
                                // a play icon. A value outside 0 to 10 changes none of these
                                // images, so the views keep what the layout or an earlier bind
                                // left.
                                when (adapter.selectedIndex) {
                                    0 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add else R.drawable.ic_playlist_thumb_green)
                                        imgPlay.setImageResource(R.drawable.ic_playlist_play_green)
                                    }

                                    1 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_toolbar_add_orange else R.drawable.ic_playlist_thumb_orange)
                                        imgPlay.setImageResource(R.drawable.ic_playlist_play_orange)
                                    }

                                    2 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_toolbar_add_orange else R.drawable.ic_playlist_thumb_blue)
                                        imgPlay.setImageResource(R.drawable.ic_playlist_play_blue)
                                    }

                                    3 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_toolbar_add_orange else R.drawable.ic_playlist_thumb_light_purple)
                                        imgPlay.setImageResource(R.drawable.ic_playlist_play_light_purple)
                                    }

                                    4 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_toolbar_add_orange else R.drawable.ic_playlist_thumb_yellow)
                                        imgPlay.setImageResource(R.drawable.ic_playlist_play_yellow)
                                    }

                                    5 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_toolbar_add_orange else R.drawable.ic_playlist_thumb_dark_violet)
                                        // Extra thumbnail padding through
                                        // CollectionUtils.setPaddingDp applies only to playlist
                                        // rows, never to the header icon. The same guard recurs in
                                        // themes 7, 9 and 10.
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 10)
                                        imgPlay.setImageResource(R.drawable.ic_playlist_play_dark_violet)
                                    }

                                    // Theme 6 uses the same images as theme 0 in this layout.
                                    6 -> {
                                        imgThumb.setImageResource(
                                            if (position == 0) R.drawable.ic_add else R.drawable.ic_playlist_thumb_green
                                        )
                                        imgPlay.setImageResource(R.drawable.ic_playlist_play_green)
                                    }

                                    // Themes 7, 8 and 10 also replace the row background and the
                                    // layoutThumb frame background; the other themes set neither.
                                    7 -> {
                                        root.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_shadow_white_right_bottom
                                            )
                                        layoutThumb.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_border_above_20_gray
                                            )
                                        imgThumb.setImageResource(
                                            if (position == 0)
                                                R.drawable.ic_toolbar_add_orange
                                            else
                                                R.drawable.ic_thumb_playlist_white
                                        )
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 10)
                                        // Theme 7 recolours the name and count text through
                                        // AdLogger.setTextColorRes, passing the item view, a
                                        // colour resource and the target text view.
                                        AdLogger.setTextColorRes(holder.itemView, R.color.black1D1E20, tvName)
                                        AdLogger.setTextColorRes(holder.itemView, R.color.gray8E98B1, tvAmount)
                                        imgPlay.setImageResource(R.drawable.ic_play_ringtone)
                                    }

                                    // Theme 8 sets no play icon, so imgPlay keeps whatever image
                                    // it already holds.
                                    8 -> {
                                        root.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_shadow_black_right_bottom
                                            )
                                        layoutThumb.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_border_above_10_gray
                                            )
                                        imgThumb.setImageResource(
                                            if (position == 0) R.drawable.ic_toolbar_add_orange else R.drawable.ic_thumb_playlist_gray
                                        )

                                    }

                                    9 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add_gradient_violet else R.drawable.ic_playlist_thumb_purple)
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 10)
                                        imgPlay.setImageResource(R.drawable.ic_play_ringtone_purple)
                                    }

                                    10 -> {
                                        root.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_dialog_black01090e
                                            )
                                        layoutThumb.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_border_above_20_black
                                            )
                                        imgThumb.setImageResource(
                                            if (position == 0) R.drawable.ic_toolbar_add_orange else R.drawable.ic_playlist_thumb_new_blue
                                        )
                                        // Theme 10 passes 10 and 20 to setPaddingDp, where the
                                        // other padded themes pass 10 and 10.
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 20)
                                        imgPlay.setImageResource(R.drawable.ic_play_ringtone_blue)
                                    }
                                }

                                // The listener captures the adapter, the playlist and its
                                // position, including the header at position 0. The last argument
                                // is 0 here and 1 in the square branch, the only argument that
                                // differs between the two.
                                CollectionUtils.setOnClick(root, PlaylistClickListener(adapter, playlist, position, 0))
                            }
                        } else if (holder is SquareViewHolder) {
                            val itemBinding = holder.itemBinding
                            val adapter = holder.adapter
                            val context = holder.itemView.context
                            itemBinding.apply {
                                imgThumb.clipToOutline = true
                                tvName.text = playlist.name
                                // Prints a fixed message to standard output on every bind of a
                                // square row.
                                println("Đã vào danh sách này rồi 2")
                                // Unlike the list layout, themes 1 to 5, 7 and 9 here each have
                                // their own header icon. For example, theme 2 shows ic_add_blue at
                                // position 0 and ic_playlist_thumb_blue on the playlist rows.
                                when (adapter.selectedIndex) {
                                    0 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add else R.drawable.ic_playlist_thumb_green)
                                    }

                                    1 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add_orange else R.drawable.ic_playlist_thumb_orange)
                                    }

                                    2 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add_blue else R.drawable.ic_playlist_thumb_blue)
                                    }

                                    3 -> {
                                        imgThumb.setImageResource(
                                            if (position == 0) R.drawable.ic_add_light_purple
                                            else R.drawable.ic_playlist_thumb_light_purple
                                        )
                                    }

                                    4 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add_yellow else R.drawable.ic_playlist_thumb_yellow)
                                    }

                                    5 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add_dark_violet else R.drawable.ic_playlist_thumb_dark_violet)
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 10)
                                    }

                                    // Theme 6 uses theme 0's images but, unlike theme 0, pads the
                                    // playlist thumbnails.
                                    6 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add else R.drawable.ic_playlist_thumb_green)
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 10)
                                    }

                                    7 -> {
                                        root.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_shadow_white_right_bottom
                                            )
                                        layoutThumb.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_border_above_20_gray
                                            )
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add_white else R.drawable.ic_thumb_playlist_white)
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 10)
                                        // Only the name is recoloured in theme 7, as this path
                                        // sets no count text.
                                        AdLogger.setTextColorRes(holder.itemView, R.color.black1D1E20, tvName)
                                    }

                                    8 -> {
                                        root.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_shadow_black_right_bottom
                                            )
                                        layoutThumb.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_border_above_10_gray
                                            )
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add else R.drawable.ic_thumb_playlist_gray)
                                    }

                                    9 -> {
                                        imgThumb.setImageResource(if (position == 0) R.drawable.ic_add_gradient_violet else R.drawable.ic_playlist_thumb_purple)
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 10)
                                    }

                                    10 -> {
                                        root.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_dialog_black01090e
                                            )
                                        layoutThumb.background =
                                            ContextCompat.getDrawable(
                                                context,
                                                R.drawable.bg_border_above_20_black
                                            )
                                        imgThumb.setImageResource(
                                            if (position == 0) R.drawable.ic_add else R.drawable.ic_playlist_thumb_new_blue
                                        )
                                        if (position != 0) CollectionUtils.setPaddingDp(imgThumb, 10, 20)
                                    }
                                }
                                // Builds the same listener as the list rows, but with 1 as the
                                // last argument.
                                CollectionUtils.setOnClick(root, PlaylistClickListener(adapter, playlist, position, 1))
                            }
                        }
                    }
                }
            }
        }
    }
}
