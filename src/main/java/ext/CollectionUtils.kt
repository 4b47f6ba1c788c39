/*
 * Two view helpers: a click forwarder and a padding setter that converts dp to pixels.
 */
package ext

import android.view.View

/**
 * View helpers of the playlist rows (R8 kept them under this name).
 */
object CollectionUtils {

    /** Runs listener with the view on each click. */
    fun setOnClick(view: View, listener: (View) -> Unit) {
        view.setOnClickListener { listener(it) }
    }

    /**
     * Pads view by horizontalDp on the left and right and verticalDp on the top and bottom, both
     * in dp.
     */
    fun setPaddingDp(view: View, horizontalDp: Int, verticalDp: Int) {
        val density = view.resources.displayMetrics.density
        // Adding 0.5f before truncation rounds to the nearest pixel, e.g. 5 dp at density 1.5
        // gives 7.5 + 0.5, so 8 px.
        val horizontal = (horizontalDp * density + 0.5f).toInt()
        val vertical = (verticalDp * density + 0.5f).toInt()
        view.setPadding(horizontal, vertical, horizontal, vertical)
    }
}
