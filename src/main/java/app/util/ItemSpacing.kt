package app.util

import androidx.recyclerview.widget.RecyclerView

/** Adds dp spacing around every item of this list (RecyclerViewUtil.addItemSpacing). */
fun RecyclerView.addItemSpacing(horizontalSpacing: Int, verticalSpacing: Int) =
    RecyclerViewUtil.addItemSpacing(this, horizontalSpacing, verticalSpacing)
