/*
 * Restyles SleepTimerFragment for the selected color style and forwards timer values to it. A
 * kind-0 instance stores the emitted number in owner.colorStyle, then applies it in two passes.
 * The first pass sets the accent text color or the page background and foreground colors. The
 * second pass sets the backgrounds of btnTimerMediaSave and lazyHolder. Both passes read the style
 * from the owner, so the second pass sees the value stored at the start of the same call. Any
 * other kind reads the value as a Long and passes it to updateTimerText.
 */
package app.equalizer.ui2

import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import kotlinx.coroutines.flow.FlowCollector

/** Collects SleepTimerFragment's flows by [kind] (0 theme, others timer updates). */
class ThemeColorHandler(private val owner: SleepTimerFragment, private val kind: Int) : FlowCollector<Any?> {
    /**
     * The value's type depends on kind: kind 0 expects a theme number and every other kind a timer
     * number. Both paths cast to Number, so a null or non-numeric value throws a
     * ClassCastException or NullPointerException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The style is saved on the owner before any view changes, so it is stored even
                // when no context is available.
                owner.colorStyle = (value as Number).toInt()
                // Styles 1 to 5 only set an accent through applyTextColor and need no context.
                // Styles 6 to 10 change backgrounds and are skipped while the context is null.
                // Values outside 1 to 10 leave this pass without effect.
                when (owner.colorStyle) {
                    1 -> owner.applyTextColor(R.color.orangeFA5A00)
                    2 -> owner.applyTextColor(R.color.blue00E0FF)
                    3 -> owner.applyTextColor(R.color.purple8960FF)
                    4 -> owner.applyTextColor(R.color.yellowFFC245)
                    5 -> owner.applyTextColor(R.color.purpleFA02FF)
                    // Styles 6 and 8 only swap the root background. Text colors set by an earlier
                    // style stay as they were.
                    6 -> {
                        owner.context?.let { context ->
                            with(owner.binding) {
                                root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_black)
                            }
                        }
                    }
                    7 -> {
                        owner.context?.let { context ->
                            with(owner.binding) {
                                root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_white)
                                // On the white background, the toolbar, labels and icons turn dark
                                // and numberTwo to numberFour turn gray.
                                toolbar.ivBack.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                                toolbar.tvTitleToolbar.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                                tvTimer.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                                numberTwo.setTextColor(ContextCompat.getColor(context, R.color.gray8E98B1))
                                numberThree.setTextColor(ContextCompat.getColor(context, R.color.gray8E98B1))
                                numberFour.setTextColor(ContextCompat.getColor(context, R.color.gray8E98B1))
                                tvStopTimer.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                                tv1.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                                ivTimerMedia.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                                tv2.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                                cvTimer.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                                tv3.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                                ivAddTimer.setColorFilter(ContextCompat.getColor(context, R.color.black1D1E20))
                                tv4.setTextColor(ContextCompat.getColor(context, R.color.black1D1E20))
                            }
                            // These two calls sit inside the context check, so they run only after
                            // the light-theme views have been recolored.
                            owner.applyTextColor(R.color.black1D1E20)
                            owner.highlightOption(-1)
                        }
                    }
                    8 -> {
                        owner.context?.let { context ->
                            with(owner.binding) {
                                root.background = ContextCompat.getDrawable(context, R.drawable.bg_brick)
                            }
                        }
                    }
                    9 -> {
                        owner.context?.let { context ->
                            with(owner.binding) {
                                root.background = ContextCompat.getDrawable(context, R.drawable.bg_gradient_purple)
                            }
                            // Purple keeps the default label colors and only sets white text
                            // through applyTextColor.
                            owner.applyTextColor(R.color.white)
                        }
                    }
                    10 -> {
                        owner.context?.let { context ->
                            with(owner.binding) {
                                root.background = ContextCompat.getDrawable(context, R.drawable.bg_blue)
                                // The blue style colors the timer blue, the secondary numbers gray
                                // and the remaining text white.
                                tvTimer.setTextColor(ContextCompat.getColor(context, R.color.blue02B3FF))
                                numberTwo.setTextColor(ContextCompat.getColor(context, R.color.gray98A3A9))
                                numberThree.setTextColor(ContextCompat.getColor(context, R.color.gray98A3A9))
                                numberFour.setTextColor(ContextCompat.getColor(context, R.color.gray98A3A9))
                            }
                            owner.applyTextColor(R.color.white)
                        }
                    }
                }

                // In the second pass, styles 2 and 10 share the blue buttons, and 6 and 8 have no
                // branch. Moving from style 1 to style 6 therefore leaves the orange button
                // backgrounds in place.
                owner.context?.let { context ->
                    with(owner.binding) {
                        // The style is read once, after the first pass, from the field that was
                        // set at the start of this call.
                        val colorStyle = owner.colorStyle
                        when (colorStyle) {
                            1 -> {
                                btnTimerMediaSave.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_add_cancel_orange)
                                lazyHolder.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_ok_orange)
                            }
                            2, 10 -> {
                                btnTimerMediaSave.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_cancel_blue)
                                lazyHolder.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_ok_blue)
                            }
                            3 -> {
                                btnTimerMediaSave.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_add_cancel_light_purple)
                                lazyHolder.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_ok_light_purple)
                            }
                            4 -> {
                                btnTimerMediaSave.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_add_cancel_yellow)
                                lazyHolder.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_ok_yellow)
                            }
                            5 -> {
                                btnTimerMediaSave.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_add_cancel_dark_violet)
                                lazyHolder.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_ok_dark_violet)
                            }
                            7 -> {
                                btnTimerMediaSave.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_add_cancel_gradient)
                                lazyHolder.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_ok_gradient)
                            }
                            9 -> {
                                btnTimerMediaSave.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_short_cancel)
                                lazyHolder.background =
                                    ContextCompat.getDrawable(context, R.drawable.bg_btn_short_gradient)
                            }
                        }
                    }
                }
            }
            else -> owner.updateTimerText((value as Number).toLong())
        }
    }
}
