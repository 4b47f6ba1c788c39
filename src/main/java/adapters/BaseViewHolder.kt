/*
 * Abstract RecyclerView holder for ConstraintLayout rows; subclasses fill their rows in bind().
 */
package adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: ConstraintLayout) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind()
}
