package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemImageTextBinding

/**
 * Holds one history row of ContactAdapter (layout item_search); adapter gives the row its theme.
 */
class HistoryViewHolder(val adapter: ContactAdapter, val binding: ItemImageTextBinding) :
    RecyclerView.ViewHolder(binding.rootLayout)
