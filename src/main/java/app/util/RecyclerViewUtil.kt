/*
 * Static RecyclerView helpers for Java callers. Spacing goes through SymmetricSpacingDecoration,
 * and scrolling goes through the list's own scrollBy.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import app.ui.SymmetricSpacingDecoration

object RecyclerViewUtil {
    /**
     * Adds dp spacing on both sides of every item (SymmetricSpacingDecoration); each call adds
     * another decoration.
     */
    @JvmStatic
    fun addItemSpacing(recyclerView: RecyclerView, horizontalSpacing: Int, verticalSpacing: Int) {
        recyclerView.addItemDecoration(SymmetricSpacingDecoration(recyclerView, horizontalSpacing, verticalSpacing))
    }

    /** Scrolls the list by dx, dy pixels. */
    @JvmStatic
    fun scrollBy(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Distances are in pixels, not items. An axis the layout manager cannot scroll along is
        // ignored.
        recyclerView.scrollBy(dx, dy)
    }
}
