/*
 * Shows a playlist's songs as a RecyclerView, where a null entry becomes a loading row and a Song
 * becomes a song row. Callers replace the whole list through setSongs or its aliases, and each
 * replacement redraws every row. updateTheme stores a style number that onBindViewHolder reads
 * when it picks the thumbnail placeholder, and for style 7 also the border and text colours. Each
 * bound song row gets fresh click and touch listeners carrying the adapter, the song and its
 * position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.playlist.menu.PlaylistMenuCallbacks as SongMenuCallback
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.data.model.reponse.PopupMenuType
import com.elmeza.volume.booter.equalizer.databinding.ItemLoadingBinding
import com.elmeza.volume.booter.equalizer.databinding.ItemSongBinding
import com.bumptech.glide.Glide
import state.PlaylistMenuType

class PlaylistSongAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var menuType: PopupMenuType = PlaylistMenuType

    var lastClickTime = 0L

    /**
     * The position in this list is the adapter position, and a null marks the loading row.
     */
    val songs = ArrayList<Song?>()

    var onItemClick: ((Song, Int) -> Unit)? = null

    var onSettingClick: ((Song, Int) -> Unit)? = null

    /**
     * This number picks the thumbnail placeholder in onBindViewHolder; any value without its own
     * branch (0, 6, 8 and so on) falls to the green placeholder.
     */
    var thumbStyle: Int = 0

    var callback: SongMenuCallback? = null

    // A null entry is shown as the loading row (view type 1).
    override fun getItemViewType(position: Int): Int {
        return if (songs[position] == null) 1 else 0
    }

    override fun getItemCount(): Int {
        return songs.size
    }

    /** Draws every row again (FlowCollectorJob's created playlist). */
    fun refreshAll() = notifyDataSetChanged()

    /**
     * View type 0 inflates a song row, and any other type inflates the loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            WidgetItemViewHolder(
                this,
                ItemSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ButtonViewHolder(this, ItemLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            // A position past the end or a null entry binds nothing.
            val item = songs.getOrNull(position) ?: return
            (holder as? WidgetItemViewHolder)?.apply {
                // For example, updateTheme(7) sets thumbStyle to 7, so the row gets the white
                // placeholder, the bg_border_10 background and dark title and settings-icon
                // colours; updateTheme(2) gives only the blue placeholder.
                when (adapter.thumbStyle) {
                    1 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_orange).into(binding.imgThumb)
                    2 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_blue).into(binding.imgThumb)
                    3 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_light_purple).into(binding.imgThumb)
                    4 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_yellow).into(binding.imgThumb)
                    5 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_dark_violet).into(binding.imgThumb)
                    7 -> {
                        // Only style 7 sets the border background and the text and icon colours.
                        binding.imgThumb.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_border_10)
                        Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_white).into(binding.imgThumb)
                        binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.black1D1E20))
                        binding.tvDetail.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray8E98B1))
                        binding.imgSetting
                            .setColorFilter(ContextCompat.getColor(itemView.context, R.color.black1D1E20))
                    }
                    9 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_purple).into(binding.imgThumb)
                    10 -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_thumb_song_blue).into(binding.imgThumb)
                    else -> Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.ic_song_thumb_green).into(binding.imgThumb)
                }
                binding.tvTitle.text = item.name
                binding.tvDetail.text = item.artist
                binding.imgThumb.clipToOutline = true

                // The listener is rebuilt on every bind with the bind-time position; the constant
                // 3 is passed on as it stands.
                binding.root.setOnClickListener(ViewState(adapter, item, position, 3))
                // The settings icon reacts to touches rather than clicks, and gets the holder as
                // well as the song and position.
                binding.imgSetting.setOnTouchListener(PopupTouchListener(adapter, this, item, position))
            }
        }
    }

    /**
     * This replaces the contents rather than appending, so an empty list leaves no rows; it
     * redraws everything instead of sending ranged notifications.
     */
    fun setSongs(listSong: List<Song?>) {
        songs.clear()
        songs.addAll(listSong)
        notifyDataSetChanged()
    }

    /** The playlist detail's name for setSongs. */
    fun updateSongs(listSong: List<Song?>) = setSongs(listSong)
    /**
     * This is the same replacement as setSongs, under another name.
     */
    fun updateData(listSong: List<Song?>) = setSongs(listSong)

    /** The theme picks the rows' placeholder thumbnails (thumbStyle); every row is drawn again. */
    fun updateTheme(theme: Int) {
        // A style change affects only placeholders and colours, yet every row is rebound so that
        // existing rows pick it up.
        thumbStyle = theme
        notifyDataSetChanged()
    }


}
