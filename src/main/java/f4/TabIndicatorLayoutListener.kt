/*
 * Waits for layout because only then does the tab have its width and screen position; the listener
 * reads and writes the indicator view's image, resource id and offset.
 */
package f4

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.elmeza.volume.booter.equalizer.ui.custom.TabLayoutIndicatorView

/**
 * Runs once, on the tab view's first layout: shows the indicator image of the view's current
 * theme and centres it under the tab without animating.
 */
class TabIndicatorLayoutListener(
    private val indicatorView: TabLayoutIndicatorView,
    private val tabView: View
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first, so later layout passes never reposition the indicator again.
        tabView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val image = indicatorView.indicatorImage ?: ImageView(indicatorView.context).also {
            indicatorView.addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            indicatorView.indicatorImage = it
        }
        image.setImageResource(indicatorView.indicatorRes)
        indicatorView.offset = image.drawable?.intrinsicWidth ?: 0
        val location = IntArray(2)
        tabView.getLocationOnScreen(location)
        // The target x is the tab's left edge on screen plus half its width, e.g. left 200 and
        // width 120 give 260.
        indicatorView.moveIndicator(tabView.width / 2 + location[0], false)
    }
}
