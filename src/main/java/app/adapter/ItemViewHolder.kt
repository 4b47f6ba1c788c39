/*
 * Pairs a two-text row binding with its HistoryAdapter; defaultType provides zero as a view type
 * constant.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDualTextBinding

class ItemViewHolder(
    val owner: HistoryAdapter,
    binding: ItemDualTextBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {
    val binding = binding
    companion object {
        const val defaultType = 0
    }
}
