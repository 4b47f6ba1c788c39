/*
 * Lists SongToAdd rows with a trailing loading row for paged loading. Entries in songs are
 * nullable: a null entry has view type 1 and gets the loading layout, while any other entry has
 * type 0 and is drawn as a song row. setItems and updateSongs replace the list, addSong and both
 * addAll overloads append, and addLoadingItem with removeLoadingItem or clear manage the loading
 * row. At bind time highlightMode picks thumbnail tints, backgrounds and selection icons, and
 * showSelection decides whether the selection icon appears.
 */
package app.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.AdLoadingBinding
import app.extension.setSafeClickListener
import app.ui.ItemPlaylistBinding
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.SongToAdd
import com.bumptech.glide.Glide

/**
 * All rows share showSelection and highlightMode, so changing either needs a refresh to reach rows
 * already drawn.
 */
class SongToAddAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null entries stand for the loading row; every method that reads an entry must allow for
     * them.
     */
    val songs = arrayListOf<SongToAdd?>()
    var onItemClick: ((SongToAdd, position: Int) -> Unit)? = null
    var showSelection = false
    var highlightMode = 0


    /**
     * Duplicates, judged by equals, are ignored. The notified index is the new last row.
     */
    /** Replaces the rows with [items] (FlowCollectorCoroutine). */
    fun setItems(items: List<*>) {
        // Each element is cast to SongToAdd?, so nulls become loading rows and an element of
        // another type throws ClassCastException partway through, leaving the list part-filled.
        songs.clear()
        items.forEach { songs.add(it as SongToAdd?) }
        notifyDataSetChanged()
    }

    fun addSong(song: SongToAdd) {
        // The song is added after any trailing loading row, since add always appends to the end.
        if (!songs.contains(song)) {
            songs.add(song)
            notifyItemInserted(songs.size - 1)
        }
    }

    /** Shows these rows in place of the current ones (SongListCallback). */
    fun updateSongs(list: List<SongToAdd>) {
        songs.clear()
        songs.addAll(list)
        notifyDataSetChanged()
    }

    /** Appends at the end and notifies the whole inserted range. */
    fun addAll(songs: List<SongToAdd>) {
        // start is taken before the add, so the notified range begins at the old size. For
        // example, with 5 rows and 3 new songs, this notifies inserts at 5 through 7. The
        // parameter shadows the field, hence this.songs.
        val start = this.songs.size
        this.songs.addAll(start, songs)
        notifyItemRangeInserted(start, songs.size)
    }

    /** LoadMoreTask's batch (stored song rows or songs), appended unselected. */
    fun addAll(items: ArrayList<Any>) = addAll(LoadMoreRows.toSongs(items).map { SongToAdd(it, false) })

    /** LoadMoreTask's clear before a batch: the trailing loading row goes. */
    fun clear() {
        // Removes only a trailing loading row; song rows stay, and an empty list is left as it is.
        if (songs.isNotEmpty() && songs.last() == null) removeLoadingItem()
    }

    fun addLoadingItem() {
        // The add and the notify run later on the main thread, not during this call, so songs does
        // not yet hold the loading row when this returns. Each call adds another null row.
        Handler(Looper.getMainLooper()).post { songs.add(null);notifyItemInserted(songs.size - 1) }
    }

    fun removeLoadingItem() {
        if (songs.size != 0) {
            // Drops the last entry whatever it holds. After the removal the size equals the
            // removed index; for example, with 6 entries index 5 goes and notifyItemRemoved(5)
            // follows.
            songs.removeAt(songs.size - 1)
            notifyItemRemoved(songs.size)
        }
    }

    override fun getItemCount(): Int = songs.size

    // A null entry is the loading row
    override fun getItemViewType(position: Int): Int {
        // 1 marks the loading row and 0 a song row; onCreateViewHolder builds a SongToAddHolder
        // for 0 and a LoadingHolder for any other type.
        return when (songs[position] == null) {
            true -> 1
            false -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemPlaylistBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                SongToAddHolder(this, binding)
            }
            else -> {
                val binding = AdLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                LoadingHolder(this, binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have nothing to bind; the getOrNull and the safe cast also return early on
        // an out-of-range position or a holder of another type.
        if (holder.itemViewType != 0) return
        val item = songs.getOrNull(position) ?: return
        val holder = holder as? SongToAddHolder ?: return
        // The green placeholder and green selected icon are the defaults; the highlightMode
        // branches below then override parts of them.
        Glide.with(holder.itemView.context)
            .load(item.song.thumbnail)
            .placeholder(R.drawable.ic_thumb_song_source_green)
            .into(holder.binding.thumbnail)
        holder.binding.imgSelected.setImageResource(
            when (item.isSelected) {
                true -> R.drawable.ic_song_selected_green
                else -> R.drawable.ic_song_unselected
            }
        )
        // Modes not listed keep the defaults. Tints and backgrounds set in a branch are not undone
        // by the other branches or by the default path.
        when (holder.adapter.highlightMode) {
            1 -> {
                // Mode 1 starts a second load of the same thumbnail with the orange placeholder.
                Glide.with(holder.itemView.context)
                    .load(item.song.thumbnail)
                    .placeholder(R.drawable.ic_thumb_song_sopurce_orange)
                    .into(holder.binding.thumbnail)
                holder.binding.imgSelected.setImageResource(
                    when (item.isSelected) {
                        true -> R.drawable.ic_song_selected_blue
                        else -> R.drawable.ic_song_unselected
                    }
                )
            }
            2 -> {
                // Modes 2 to 5 each tint the thumbnail with a colour filter and use a matching
                // selected icon.
                holder.binding.thumbnail.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.blue00E0FF
                    )
                )
                holder.binding.imgSelected.setImageResource(
                    when (item.isSelected) {
                        true -> R.drawable.ic_song_selected_blue
                        else -> R.drawable.ic_song_unselected
                    }
                )
            }
            3 -> {
                holder.binding.thumbnail.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.purple8960FF
                    )
                )
                holder.binding.imgSelected.setImageResource(
                    when (item.isSelected) {
                        true -> R.drawable.ic_song_selected_light_purple
                        else -> R.drawable.ic_song_unselected
                    }
                )
            }
            4 -> {
                holder.binding.thumbnail.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.yellowFFC245
                    )
                )
                holder.binding.imgSelected.setImageResource(
                    when (item.isSelected) {
                        true -> R.drawable.ic_song_selected_yellow
                        else -> R.drawable.ic_song_unselected
                    }
                )
            }
            5 -> {
                holder.binding.thumbnail.setColorFilter(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.purpleFA02FF
                    )
                )
                holder.binding.imgSelected.setImageResource(
                    when (item.isSelected) {
                        true -> R.drawable.ic_song_selected_dark_violet
                        else -> R.drawable.ic_song_unselected
                    }
                )
            }
            7 -> {
                // Mode 7 sets a white card background, a bordered fixed thumbnail icon, dark text
                // and white selection icons.
                holder.binding.root.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_shadow_white_right_bottom
                )
                holder.binding.thumbnail.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_border_10
                )
                holder.binding.thumbnail.setImageResource(R.drawable.ic_thumb_song_sopurce_white)
                holder.binding.tvName.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.black1D1E20
                    )
                )
                holder.binding.tvContent.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.black1D1E20
                    )
                )
                holder.binding.imgSelected.setImageResource(
                    when (item.isSelected) {
                        true -> R.drawable.ic_song_selected_white
                        else -> R.drawable.ic_song_unselected_white
                    }
                )
            }
            9 -> {
                // Mode 9 sets a gray-bordered fixed thumbnail icon and purple or gray selection
                // icons.
                holder.binding.thumbnail.background = ContextCompat.getDrawable(
                    holder.itemView.context,
                    R.drawable.bg_border_10_gray
                )
                holder.binding.thumbnail.setImageResource(R.drawable.ic_thumb_song_sopurce_gradient_purple)
                holder.binding.imgSelected.setImageResource(
                    when (item.isSelected) {
                        true -> R.drawable.ic_song_selected_purple
                        else -> R.drawable.ic_song_unselected_gray
                    }
                )
            }
            10 -> {
                // Mode 10 changes only the selection icons.
                holder.binding.imgSelected.setImageResource(
                    when (item.isSelected) {
                        true -> R.drawable.ic_song_selected_blue
                        else -> R.drawable.ic_song_unselected_gray
                    }
                )
            }
        }
        holder.binding.tvName.text = item.song.name
        // The content line and the expand icon are always hidden in this list.
        holder.binding.tvContent.visibility = View.GONE
        holder.binding.imgExpanded.visibility = View.GONE
        holder.binding.imgSelected.visibility = when (holder.adapter.showSelection) {
            false -> View.GONE
            true -> View.VISIBLE
        }
        // ClickHandler gets the item, this adapter, the bind-time position and kind 4.
        holder.binding.root.setSafeClickListener(ClickHandler(item, holder.adapter, position, 4))
    }

}
