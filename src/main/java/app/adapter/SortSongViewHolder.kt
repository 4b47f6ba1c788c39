/*
 * Row holder pairing an ItemSortSongBinding with the SongAdapter whose thumbStyle binding reads.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.elmeza.volume.booter.equalizer.databinding.ItemSortSongBinding

class SortSongViewHolder(val adapter: SongAdapter, val binding: ItemSortSongBinding) :
    RecyclerView.ViewHolder(binding.root)
