/*
 * Feeds a paged list of songs, with null entries as loading rows, to a RecyclerView of sortable
 * song rows. Pages arrive through addSongs, addAll and addSong, which append and notify only the
 * inserted range. A load cycle appends a null via addLoadingItem, later removes it through clear
 * or removeLastItem, and then appends the batch. Binding reads thumbStyle through the holder's
 * adapter to choose the placeholder thumbnail and, for style 7, the colours.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.extension.setClickListener
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.databinding.ItemLoadingBinding
import com.elmeza.volume.booter.equalizer.databinding.ItemSortSongBinding
import com.bumptech.glide.Glide

class SongAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A position in this list is the adapter position, and a null entry is the loading row.
     */
    val items: ArrayList<Song?> = arrayListOf()

    var onItemClick: ((Song, Int) -> Unit)?=null

    /**
     * This number chooses the placeholder drawable in onBindViewHolder, where a value without a
     * branch keeps the default green.
     */
    var thumbStyle: Int = 0

    /**
     * Appends at the end. A null in the list is shown as a loading row. The whole inserted
     * range is notified, starting at the size read before the append.
     */
    fun addSongs(list: List<Song?>) {
        // Reading the size before the append gives the first new index: with 5 items and a list of
        // 3, rows 5–7 are added and notifyItemRangeInserted(5, 3) is sent.
        val start = items.size
        items.addAll(start, list)
        notifyItemRangeInserted(start, list.size)
    }

    /** LoadingState's loading row (a null), posted like SongToAddAdapter's. */
    fun addLoadingItem() {
        // The post defers the append to a later main-looper turn, so the loading row appears after
        // the current main-thread work finishes.
        android.os.Handler(android.os.Looper.getMainLooper()).post { items.add(null); notifyItemInserted(items.size - 1) }
    }

    /** LoadMoreTask's clear before a batch: the trailing loading row goes. */
    fun clear() {
        // Only a trailing null is removed, and song rows stay in place; an empty list or one
        // ending in a song is left unchanged.
        if (items.isNotEmpty() && items.last() == null) removeLastItem()
    }

    /** LoadMoreTask's batch (stored song rows or songs), appended. */
    fun addAll(batch: ArrayList<Any>) {
        val songs = LoadMoreRows.toSongs(batch)
        items.addAll(songs)
        // The start index is computed after the append: with 4 items and 2 new songs, the size is
        // 6 and rows 4–5 are notified.
        notifyItemRangeInserted(items.size - songs.size, songs.size)
    }

    /** Appends one song (SongListObserver). */
    fun addSong(song: Song) {
        items.add(song)
        notifyItemInserted(items.size - 1)
    }

    fun removeLastItem() {
        if (items.size != 0) {
            items.removeAt(items.size - 1)
            // After the removal, the size equals the index just removed: with 6 items, index 5
            // goes, the size becomes 5 and notifyItemRemoved(5) is sent.
            notifyItemRemoved(items.size)
        }
    }

    // A null entry is shown as the loading row (view type 1).
    override fun getItemViewType(position: Int): Int {
        return if (items[position] == null) 1 else 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * View type 0 inflates a sort-song row, and any other type inflates the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            SortSongViewHolder(
                this,
                ItemSortSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ButtonViewHolder(this, ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            // A position past the end or a null entry binds nothing.
            val item = items.getOrNull(position) ?: return
            (holder as? SortSongViewHolder)?.apply {
                // The green placeholder is always loaded first, and a matching style below loads
                // again with its own placeholder; for thumbStyle 6 only this first load applies.
                Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_green).into(binding.imgThumb)
                when (adapter.thumbStyle){
                    1 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_orange).into(binding.imgThumb)
                    2 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_blue).into(binding.imgThumb)
                    3 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_light_purple).into(binding.imgThumb)
                    4 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_yellow).into(binding.imgThumb)
                    5 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_dark_violet).into(binding.imgThumb)
                    7 -> {
                       Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_white).into(binding.imgThumb)
                        binding.imgThumb.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_border_10)
                        binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1D1E20))
                        binding.tvDetail.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray8E98B1))
                        // Under style 7 the sort handle is tinted grey, and the title and detail
                        // colours change as well.
                        binding.imgSort.setColorFilter(ContextCompat.getColor(itemView.context, R.color.gray8E98B1))
                    }
                    9 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_purple).into(binding.imgThumb)
                    10 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_thumb_song_blue).into(binding.imgThumb)
                }
                binding.imgThumb.clipToOutline = true
                binding.tvTitle.text = item.name
                binding.tvDetail.text = item.artist
                // The click listener carries the song and the position at bind time, and the
                // constant 3 is passed on as it stands.
                binding.root.setClickListener(ItemClickListener(adapter, item, position, 3)::onClick)
            }
        }
    }

}
