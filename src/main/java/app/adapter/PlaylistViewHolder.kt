/*
 * Holds one playlist row's binding together with the PlaylistAdapter that created it.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.databinding.ItemPlaylistBinding

class PlaylistViewHolder(
    val adapter: PlaylistAdapter,
    val itemBinding: ItemPlaylistBinding
) : RecyclerView.ViewHolder(itemBinding.root)
