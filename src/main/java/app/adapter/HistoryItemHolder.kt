/*
 * Pairs an ItemPlaylistBinding row with a HistoryAdapter reference.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemPlaylistBinding

class HistoryItemHolder(val adapter: HistoryAdapter, val binding: ItemPlaylistBinding) : RecyclerView.ViewHolder(binding.root)
