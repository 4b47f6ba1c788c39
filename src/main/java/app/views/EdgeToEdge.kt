/*
 * Pads a view's bottom edge by the navigation-bar inset each time window insets reach the view.
 */
package app.views

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Keeps the view clear of the navigation bar: its bottom padding is the bar's inset plus extraDp. */
fun View.applyEdgeToEdgeView(extraDp: Int) {
    // dp is converted to px once, truncating. For example, at density 2.75, 8 dp gives 22 px.
    val extra = (extraDp * resources.displayMetrics.density).toInt()
    // This listener replaces the view's own inset handling and any listener set before it.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + extra)
        // The insets are returned unconsumed, so the view's children still receive them.
        insets
    }
}
