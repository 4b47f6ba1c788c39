/*
 * Keeps the ItemPlaylistMusicBinding for one item view together with the PlaylistAdapter reference
 * its creator passes in.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.databinding.ItemPlaylistMusicBinding

class SquareViewHolder(
    val adapter: PlaylistAdapter,
    val itemBinding: ItemPlaylistMusicBinding
) : RecyclerView.ViewHolder(itemBinding.root)
