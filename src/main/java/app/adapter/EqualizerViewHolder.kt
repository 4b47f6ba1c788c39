/*
 * Pairs a row's view bindings with its adapter, which binding reads for mode and selection.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTripleImageBinding

class EqualizerViewHolder(
    val adapter: EqualizerAdapter,
    binding: ItemTripleImageBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {
    val binding = binding
}
