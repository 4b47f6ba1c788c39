/*
 * Tints tab icons as the tab bar reports selection changes. Both colours are read from their
 * references at each change, not when the listener is built, so a reference updated later takes
 * effect on the next switch.
 */
package app.callbacks

import com.google.android.material.tabs.TabLayout
import net.zallario.ColorFilterFactory
import rf.ColorRef

/** Colours the main tab bar's icons: the selected tab's in [selected], the others in [unselected]. */
class TabColorListener(
    private val selected: ColorRef,
    private val mode: Int,
    private val unselected: ColorRef
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab without an icon is skipped by the safe call.
        tab.icon?.colorFilter = ColorFilterFactory.create(selected.value)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.icon?.colorFilter = ColorFilterFactory.create(unselected.value)
    }

    /**
     * Reselecting leaves the icon as it was tinted on selection.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
