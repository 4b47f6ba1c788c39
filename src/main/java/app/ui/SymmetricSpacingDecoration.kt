/*
 * Pads every bound item equally on its left and right and equally on its top and bottom, using dp
 * values converted through the RecyclerView's context.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import android.graphics.Rect
import android.view.View

/**
 * @param horizontalSpacing khoảng cách trái phải (DP)
 */
class SymmetricSpacingDecoration(
    private val recyclerView: RecyclerView,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val left = recyclerView.context?.dpToPx(horizontalSpacing)
        val vertical = recyclerView.context?.dpToPx(verticalSpacing)
        if (parent.getChildAdapterPosition(view) >= 0) {
            left?.let {
                outRect.left = left
                outRect.right = left
            }
            // Top and bottom both get the spacing, so neighbours sit twice apart: 4 dp gives an 8
            // dp gap between rows and 4 dp at the list edges.
            vertical?.let {
                outRect.bottom = vertical
                outRect.top = vertical
            }
        }
    }
}
