/*
 * Row holder that pairs an ItemSongBinding, whose root is the item view, with its
 * PlaylistSongAdapter.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.databinding.ItemSongBinding

class WidgetItemViewHolder(val adapter: PlaylistSongAdapter, val binding: ItemSongBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
