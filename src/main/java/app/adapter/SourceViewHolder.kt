/*
 * Keeps an IndicatorBinding, whose root must be a ConstraintLayout or the cast fails, alongside
 * the given IndicatorAdapter.
 */
package app.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import indicator.IndicatorBinding

class SourceViewHolder(
    @JvmField val adapter: IndicatorAdapter,
    itemView: IndicatorBinding
) : RecyclerView.ViewHolder(itemView.root as ConstraintLayout) {

    @JvmField
    val binding = itemView
}
