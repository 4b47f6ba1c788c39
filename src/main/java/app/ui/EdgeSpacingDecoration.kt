/*
 * Gives each bound item the same fixed dp margins on all four sides, converting them to pixels
 * through the RecyclerView's context on every offset query.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import android.graphics.Rect
import android.view.View

/**
 * Arguments come in right, left, top, bottom order, not the usual left-first order.
 */
class EdgeSpacingDecoration(
    private val recyclerView: RecyclerView,
    private val right: Int,
    private val left: Int,
    private val top: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val rightPx = recyclerView.context?.dpToPx(right)
        val leftPx = recyclerView.context?.dpToPx(left)
        val topPx = recyclerView.context?.dpToPx(top)
        val bottomPx = recyclerView.context?.dpToPx(bottom)
        // Views with no adapter position, which getChildAdapterPosition reports as -1, keep the
        // zero offsets from the base class.
        if (parent.getChildAdapterPosition(view) >= 0) {
            rightPx?.let {
                outRect.right = rightPx
            }
            leftPx?.let {
                outRect.left = leftPx
            }
            topPx?.let {
                outRect.top = topPx
            }
            bottomPx?.let {
                outRect.bottom = bottomPx
            }
        }
    }
}
