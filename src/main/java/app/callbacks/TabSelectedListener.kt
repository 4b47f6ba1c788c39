/*
 * Reacts only to tab selection, and the mode decides what the target is cast to. Mode 0 moves
 * MainActivity's pager to the tab without animation. Mode 1 slides a TabLayoutIndicatorView to the
 * tab's center. Any other mode sets a plain ViewPager's page. Reselect and unselect are ignored.
 */
package app.callbacks

import android.view.KeyEvent
import androidx.viewpager.widget.ViewPager
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import com.elmeza.volume.booter.equalizer.ui.custom.TabLayoutIndicatorView
import com.google.android.material.tabs.TabLayout

class TabSelectedListener(
    private val target: KeyEvent.Callback,
    private val mode: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (mode) {
            0 -> {
                if (tab != null) {
                    (target as MainActivity).binding.viewPager.setCurrentItem(tab.position, false)
                }
            }
            1 -> {
                tab?.apply {
                    val indicatorView = target as TabLayoutIndicatorView
                    val tabView = tab.view
                    val location = IntArray(2)
                    // location[0] is the tab's left edge on screen, so a tab at x 200 and 120 wide
                    // gives an indicator position of 260.
                    tabView.getLocationOnScreen(location)
                    // Move the indicator to the horizontal center of the selected tab
                    indicatorView.moveIndicator(tabView.width / 2 + location[0], true)
                }
            }
            else -> {
                val viewPager = target as ViewPager
                // Unlike the other modes, a null tab here throws NullPointerException.
                viewPager.currentItem = tab!!.position

            }
        }
    }

}
