/*
 * Pairs an ItemPlaylistBinding song row with its SongToAddAdapter reference.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.ItemPlaylistBinding

class SongToAddHolder(val adapter: SongToAddAdapter, val binding: ItemPlaylistBinding) : RecyclerView.ViewHolder(binding.root)
