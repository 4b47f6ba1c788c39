/*
 * Moves an indicator image horizontally under a TabLayout's tabs, either jumping to an x position
 * or animating there from the last animated position. bindTabLayout attaches a layout listener to
 * one tab's view and a tab-selected listener to the TabLayout, and both listeners hold this view.
 * setTheme chooses the indicator drawable id.
 */
package com.elmeza.volume.booter.equalizer.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.elmeza.volume.booter.equalizer.R
import com.google.android.material.tabs.TabLayout
import app.callbacks.TabSelectedListener
import f4.TabIndicatorLayoutListener
import ui.animation.AnimatorUpdateDispatcher

class TabLayoutIndicatorView(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    var indicatorImage: ImageView? = null
    var offset = 0
    var lastPosition = defaultValue
    var indicatorRes: Int = 0

    /**
     * The width argument is passed to getTabAt as a tab index; when no tab exists at that index,
     * no layout listener is added.
     */
    fun bindTabLayout(tabLayout: TabLayout, width: Int) {
        tabLayout.getTabAt(width)?.view?.let {
            val listener =
                TabIndicatorLayoutListener(
                    this,
                    it
                )
            it.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
        tabLayout.addOnTabSelectedListener(TabSelectedListener(this, 1))
    }

    fun moveIndicator(position: Int, move: Boolean){
        if (!move) {
            // Jumps without animating and leaves lastPosition unchanged; offset / 2 is integer
            // division, so an offset of 41 shifts by 20.
            indicatorImage?.x = position.toFloat() - (offset/2)
        } else {
            // Animates for 200 ms starting from lastPosition, which is updated as soon as the
            // animation starts. Example: with lastPosition 0, a call with 300 animates from 0 to
            // 300, and the next call starts from 300.
            val valueAnimator = ValueAnimator.ofFloat(lastPosition.toFloat(), position.toFloat())
            valueAnimator.addUpdateListener(AnimatorUpdateDispatcher(this, 2))
            valueAnimator.duration = 200
            valueAnimator.start()
            lastPosition = position
        }
    }

    fun setTheme(theme: Int) {
        // Only stores the id; themes 0, 8 and anything above 10 fall through to green.
        indicatorRes = when (theme) {
            1 -> {
                R.drawable.ic_tab_indicator_orange
            }
            2, 10 -> {
                R.drawable.ic_tab_indicator_blue
            }
            3 -> {
                R.drawable.ic_tab_indicator_light_purple
            }
            4, 9 -> {
                R.drawable.ic_tab_indicator_yellow
            }
            5 -> {
                R.drawable.ic_tab_indicator_dark_violet
            }
            6 -> {
                R.drawable.ic_tab_indicator_gradient
            }
            7 -> {
                R.drawable.ic_tab_indicator_black
            }
            else -> {
                R.drawable.ic_tab_indicator_green
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
