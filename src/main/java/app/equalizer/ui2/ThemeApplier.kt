/*
 * Applies values from the equalizer fragment's flows to that fragment's state and views, with the
 * constructor's kind deciding how each value is read. emit casts the raw value by kind. Kinds 0,
 * 2, 5 and any unlisted kind are passed to emitInt as integers. Kind 1 is the on/off flag, kind 3
 * is an add, update or delete result for the saved equalizer list, and kind 4 is a picked
 * equalizer. Kind 0 stores fragment.themeType, and the on/off branch reads that stored value later
 * to decide which toggle widget to update. So the toggle's look always follows the last theme
 * applied. The theme, on/off and data-result branches write directly to fragment.binding, the
 * adapter and the fragment's lists.
 */
package app.equalizer.ui2

import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import coroutine.EqualizerToggleLogger
import androidx.core.graphics.drawable.toBitmap
import app.resources.loadDrawable
import app.ui.dpToPx
import app.ui.getColorCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.reponse.EqualizerDataResult
import dagger.hilt.android.internal.managers.ViewComponentManager
import kotlinx.coroutines.flow.FlowCollector
import state.DataAdded
import state.DataDeleted
import state.DataUpdated
import state.EqualizerDataError
import state.EqualizerDataSuccess

// Collects several of the fragment's flows; kind selects which flow this instance handles.
class EqualizerFragmentCollector(
    val fragment: EqualizerFragment,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Handles an integer emission whose meaning depends on kind: 0 is a theme index, 2 a preset
     * index, 5 a bass value, and every other kind, including 1, 3 and 4 if called directly, is
     * treated as a virtualizer value. For themes, only the indexes 0 to 10 match a branch. Any
     * other index, for example 12, gets only the setStyle calls on the dials and seek bars.
     */
    suspend fun emitInt(value: Int) {
        when (kind) {
            0 -> {
                // The theme is stored before anything is restyled, because the setStyle calls
                // below read it back from the fragment. The kind 1 branch of emit also uses it to
                // choose the on/off widget.
                fragment.themeType = value
                fragment.binding.run {
                    // All five dials and both seek bars get the theme style on every theme change,
                    // before any per-theme branch runs. Only the branches below touch the other
                    // views.
                    dial4.setStyle(value)
                    dial2.setStyle(fragment.themeType)
                    dial5.setStyle(fragment.themeType)
                    dial3.setStyle(fragment.themeType)
                    dial1.setStyle(fragment.themeType)
                    sbBass.setStyle(fragment.themeType)
                    sbVirtualizer.setStyle(fragment.themeType)
                }
                // The theme is tested with separate ifs rather than a when, but the values are
                // distinct, so at most one branch runs for any theme.
                val theme = fragment.themeType

                if (theme == 0) {
                    // Themes 0, 6 and 8 delegate to fragment helpers. The other themes are styled
                    // inline here.
                    fragment.setGreenTheme()
                }
                if (theme == 1) {
                    // When the fragment has no context, for example after it is detached, this
                    // theme's recoloring is skipped. themeType and the setStyle calls above have
                    // still been applied.
                    fragment.context?.let { ctx ->
                        fragment.binding.run {
                            // The context must be a ContextWrapper, because getColorCompat is
                            // called on that type. Any other context type makes this cast throw
                            // ClassCastException.
                            val wrapper = ctx as ContextWrapper
                            tvBassValue.setTextColor(wrapper.getColorCompat(R.color.orangeFA5A00))
                            tvVirtualizerValue.setTextColor(wrapper.getColorCompat(R.color.orangeFA5A00))
                            val drawable = ctx.loadDrawable(R.drawable.ic_analog_controller_orange)
                            // Each seek bar gets a bitmap from its own loadDrawable call, so the
                            // two bars do not share one bitmap object. A null drawable gives a
                            // null bitmap. Themes 1 to 5 and 7 pass 1.75f as the second argument;
                            // theme 9 passes 1.5f.
                            sbBass.setBackgroundBitmap(drawable?.toBitmap(), 1.75f)
                            val drawable1 = ctx.loadDrawable(R.drawable.ic_analog_controller_orange)
                            sbVirtualizer.setBackgroundBitmap(drawable1?.toBitmap(), 1.75f)

                            saveButton.background = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_btn_selected_orange)
                            // Theme 1 swaps the save icon's image. Themes 2 to 5 keep the image
                            // and tint it with a color filter instead.
                            saveIcon.setImageResource(R.drawable.ic_save_eq_gray)
                            // Here the adapter mode receives a color resource id. Themes 7, 9 and
                            // 10 assign their own theme number instead, so code that reads mode
                            // must handle both kinds of value.
                            fragment.equalizerAdapter.mode = R.color.orangeFA5A00
                        }
                    }
                }
                if (theme == 2) {
                    fragment.context?.let { ctx ->
                        fragment.binding.run {
                            val wrapper = ctx as ContextWrapper
                            tvBassValue.setTextColor(wrapper.getColorCompat(R.color.blue00E0FF))
                            tvVirtualizerValue.setTextColor(wrapper.getColorCompat(R.color.blue00E0FF))
                            saveButton.background =
                                ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_btn_selected_blue)
                            val drawable = ctx.loadDrawable(R.drawable.ic_analog_controller_blue)
                            sbBass.setBackgroundBitmap(drawable?.toBitmap(), 1.75f)

                            val drawable1 = ctx.loadDrawable(R.drawable.ic_analog_controller_blue)
                            sbVirtualizer.setBackgroundBitmap(drawable1?.toBitmap(), 1.75f)
                            // The color filter is resolved through ContextCompat.getColor from the
                            // same resource as the text colors above. This keeps the icon tint and
                            // the value text in step.
                            val iconColor = ContextCompat.getColor(ctx, R.color.blue00E0FF)
                            saveIcon.setColorFilter(iconColor)
                            fragment.equalizerAdapter.mode = 10
                        }
                    }
                }
                if (theme == 3) {
                    fragment.context?.let { ctx ->
                        fragment.binding.run {
                            val wrapper = ctx as ContextWrapper
                            tvBassValue.setTextColor(wrapper.getColorCompat(R.color.purple8960FF))
                            tvVirtualizerValue.setTextColor(wrapper.getColorCompat(R.color.purple8960FF))
                            val drawable = ctx.loadDrawable(R.drawable.ic_analog_controller_light_purple)
                            sbBass.setBackgroundBitmap(drawable?.toBitmap(), 1.75f)
                            val drawable1 = ctx.loadDrawable(R.drawable.ic_analog_controller_light_purple)
                            sbVirtualizer.setBackgroundBitmap(drawable1?.toBitmap(), 1.75f)
                            // The save button background comes from the activity through
                            // requireActivity(). That call throws if the fragment is not attached,
                            // although the let above has already checked context.
                            saveButton.background = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_btn_selected_light_purple)
                            val iconColor = ContextCompat.getColor(ctx, R.color.purple8960FF)
                            saveIcon.setColorFilter(iconColor)
                            fragment.equalizerAdapter.mode = R.color.purple8960FF
                        }
                    }
                }
                if (theme == 4) {
                    fragment.context?.let { ctx ->
                        fragment.binding.run {
                            val wrapper = ctx as ContextWrapper
                            tvBassValue.setTextColor(wrapper.getColorCompat(R.color.yellowFFC245))
                            tvVirtualizerValue.setTextColor(wrapper.getColorCompat(R.color.yellowFFC245))
                            val drawable = ctx.loadDrawable(R.drawable.ic_analog_controller_yellow)
                            sbBass.setBackgroundBitmap(drawable?.toBitmap(), 1.75f)
                            val drawable1 = ctx.loadDrawable(R.drawable.ic_analog_controller_yellow)
                            sbVirtualizer.setBackgroundBitmap(drawable1?.toBitmap(), 1.75f)
                            saveButton.background = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_btn_selected_yellow)
                            val iconColor = ContextCompat.getColor(ctx, R.color.yellowFFC245)
                            saveIcon.setColorFilter(iconColor)
                            fragment.equalizerAdapter.mode = R.color.yellowFFC245

                        }
                    }
                }
                if (theme == 5) {
                    fragment.context?.let { ctx ->
                        fragment.binding.run {
                            val wrapper = ctx as ContextWrapper
                            tvBassValue.setTextColor(wrapper.getColorCompat(R.color.purpleFA02FF))
                            tvVirtualizerValue.setTextColor(wrapper.getColorCompat(R.color.purpleFA02FF))
                            val drawable = ctx.loadDrawable(R.drawable.ic_analog_controller_dark_violet)
                            sbBass.setBackgroundBitmap(drawable?.toBitmap(), 1.75f)
                            val drawable1 = ctx.loadDrawable(R.drawable.ic_analog_controller_dark_violet)
                            sbVirtualizer.setBackgroundBitmap(drawable1?.toBitmap(), 1.75f)
                            // Theme 5 uses the bg_btn_set_them_selected_dark_violet drawable for
                            // the save button, not a bg_btn_selected_* name like the other colored
                            // themes.
                            saveButton.background = ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_btn_set_them_selected_dark_violet)
                            val iconColor = ContextCompat.getColor(ctx, R.color.purpleFA02FF)
                            saveIcon.setColorFilter(iconColor)
                            fragment.equalizerAdapter.mode = R.color.purpleFA02FF

                        }
                    }
                }
                if (theme == 6) {
                    fragment.setGradientBlackTheme()
                }

                if (theme == 7) {
                    fragment.context?.let { ctx ->
                        fragment.binding.run {
                            // Themes 7, 9 and 10 restyle more views than the colored themes: the
                            // background, the equalizer name and the dialog. They also hide
                            // imgTurnOnEq in favor of switchTurnOnEq. emit's kind 1 branch depends
                            // on this and sets switch.isChecked only for themes 7, 9 and 10.
                            backgroundView.background = ContextCompat.getDrawable(ctx, R.drawable.bg_gradient_white)
                            saveButton.layoutParams = saveButton.layoutParams
                            saveButton.background =
                                ContextCompat.getDrawable(ctx, R.drawable.bg_btn_selected_white)
                            tvEqualizerName.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            dialogBackground.background =
                                ContextCompat.getDrawable(ctx, R.drawable.bg_dialog_gray)

                            saveIcon.setImageResource(R.drawable.ic_save_eq_gray)

                            imgTurnOnEq.visibility = View.GONE
                            // The switch becomes the visible on/off control. Its track and thumb
                            // drawables are replaced on the next lines.
                            switchTurnOnEq.visibility = View.VISIBLE
                            switchTurnOnEq.trackDrawable =
                                ContextCompat.getDrawable(ctx, R.drawable.custom_track_white_gradient)
                            switchTurnOnEq.thumbDrawable = ContextCompat.getDrawable(ctx, R.drawable.custom_thumb_white)
                            // The mode is set before the controller bitmaps and text colors. None
                            // of the following lines read it.
                            fragment.equalizerAdapter.mode = 7
                            val drawable = ctx.loadDrawable(R.drawable.ic_analog_controller_white)
                            sbBass.setBackgroundBitmap(drawable?.toBitmap(), 1.75f)
                            val drawable1 = ctx.loadDrawable(R.drawable.ic_analog_controller_white)
                            sbVirtualizer.setBackgroundBitmap(drawable1?.toBitmap(), 1.75f)
                            // The band labels and the Bass and Virtualizer labels get gray8E98B1.
                            // The two value texts get black1D1E20.
                            tvBand4.setTextColor(ContextCompat.getColor(ctx, R.color.gray8E98B1))
                            tvBand2.setTextColor(ContextCompat.getColor(ctx, R.color.gray8E98B1))
                            tvBand5.setTextColor(ContextCompat.getColor(ctx, R.color.gray8E98B1))
                            tvBand3.setTextColor(ContextCompat.getColor(ctx, R.color.gray8E98B1))
                            tvBand1.setTextColor(ContextCompat.getColor(ctx, R.color.gray8E98B1))
                            tvBand4.setTextColor(ContextCompat.getColor(ctx, R.color.gray8E98B1))
                            tvBassValue.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                            tvBassLabel.setTextColor(ContextCompat.getColor(ctx, R.color.gray8E98B1))
                            tvVirtualizerValue.setTextColor(ContextCompat.getColor(ctx, R.color.black1D1E20))
                            tvVirtualizerLabel.setTextColor(ContextCompat.getColor(ctx, R.color.gray8E98B1))
                        }
                    }
                }
                if (theme == 8) {
                    fragment.setBrickTheme()
                }
                if (theme == 9) {
                    fragment.context?.let { ctx ->
                        fragment.binding.run {
                            // Theme 9 follows the same pattern as theme 7: its own background, a
                            // switch instead of imgTurnOnEq, and white name text. It also tints
                            // tintImage white.
                            backgroundView.background = ContextCompat.getDrawable(ctx, R.drawable.bg_gradient_purple)
                            saveButton.background =
                                ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_btn_selected_gradient_violet)

                            saveIcon.setImageResource(R.drawable.ic_save_eq_blue)

                            tvEqualizerName.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            tintImage.imageTintList = ContextCompat.getColorStateList(ctx, R.color.white)
                            imgTurnOnEq.visibility = View.GONE
                            switchTurnOnEq.visibility = View.VISIBLE
                            switchTurnOnEq.trackDrawable =
                                ContextCompat.getDrawable(ctx, R.drawable.custom_track_yellow_gradient)
                            switchTurnOnEq.thumbDrawable =
                                ContextCompat.getDrawable(ctx, R.drawable.custom_thumb_yellow_gradient)
                            fragment.equalizerAdapter.mode = 9
                            val drawable =
                                ctx.loadDrawable(R.drawable.ic_analog_controller_lighting_white)
                            // Theme 9 uses 1.5f here, unlike the 1.75f used by themes 1 to 5 and
                            // 7.
                            sbBass.setBackgroundBitmap(drawable?.toBitmap(), 1.5f)
                            val drawable1 =
                                ctx.loadDrawable(R.drawable.ic_analog_controller_lighting_white)
                            sbVirtualizer.setBackgroundBitmap(drawable1?.toBitmap(), 1.5f)
                            // The value texts use yellowFFC806 to match the yellow switch
                            // drawables set above. The labels stay white.
                            tvBassValue.setTextColor(ContextCompat.getColor(ctx, R.color.yellowFFC806))
                            tvVirtualizerValue.setTextColor(ContextCompat.getColor(ctx, R.color.yellowFFC806))
                            tvBassLabel.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            tvVirtualizerLabel.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                        }
                    }
                }

                // Theme 10 is the only branch that hides the two seek bars and shows arcBass and
                // arcVirtualizer in their place. It also moves the value and label texts under the
                // arcs.
                if (theme == 10) {
                    fragment.context?.let { ctx ->
                        fragment.binding.run {
                            backgroundView.background =
                                ContextCompat.getDrawable(ctx, R.drawable.bg_blue)
                            saveButton.background =
                                ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_btn_selected_theme_10)
                            saveIcon.setImageResource(R.drawable.ic_save_eq_blue)
                            tvEqualizerName.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            tintImage.imageTintList = ContextCompat.getColorStateList(ctx, R.color.white)
                            imgTurnOnEq.visibility = View.GONE
                            switchTurnOnEq.visibility = View.VISIBLE
                            switchTurnOnEq.trackDrawable =
                                ContextCompat.getDrawable(ctx, R.drawable.custom_track_blue_gradient)
                            switchTurnOnEq.thumbDrawable =
                                ContextCompat.getDrawable(ctx, R.drawable.ic_switch_thumb_blue)
                            // imgDecorateTop is made visible only in this branch.
                            imgDecorateTop.visibility = View.VISIBLE
                            fragment.equalizerAdapter.mode = 10
                            // This theme shows the arc seek bars instead of the analog controllers
                            sbBass.visibility = View.GONE
                            sbVirtualizer.visibility = View.GONE
                            arcBass.visibility = View.VISIBLE
                            arcBass.showMark = false
                            // A transparent line color keeps the arc's line from being drawn
                            // visibly. Only the colored gradient and the icon show.
                            arcBass.setLineColor(Color.TRANSPARENT)
                            arcBass.arcWidthRate = 0.15f
                            val trackIcon =
                                ContextCompat.getDrawable(ctx, R.drawable.ic_analog_controller_lighting_blue)
                            val trackIconBmp = trackIcon?.toBitmap()
                            // The icon bitmap comes from a drawable resolved through
                            // ContextCompat.getDrawable. If the drawable is null, the arc's icon
                            // is set to null.
                            arcBass.icon = trackIconBmp
                            // These six colors pair with the six stops in positions below, in the
                            // same order. Blue is at 0 and 0.1, green at 0.2, yellow at 0.3,
                            // orange at 0.6 and red at 1.
                            arcBass.colors = (
                                intArrayOf(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.blue02B7F6
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.blue02D1EE
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.green7AE17B
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.yellowF7ED01
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.orangeFE4A01
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.redFE0101
                                    )
                                )
                            )
                            // Both arrays have six entries. Adding or removing a color means
                            // changing positions to match.
                            arcBass.positions = floatArrayOf(0f, 0.1f, 0.2f, 0.3f, 0.6f, 1f)
                            // The arc's value range is 0 to 100. Progress is reset to 0 each time
                            // theme 10 is applied, whatever value the arc held before.
                            arcBass.startValue = 0f
                            arcBass.endValue = 100f
                            arcBass.progress = 0f
                            // From -210f to 30f the arc spans 30 - (-210) = 240 degrees.
                            arcBass.startAngle = -210f
                            arcBass.endAngle = 30f


                            // arcVirtualizer is configured exactly like arcBass, with the same
                            // colors, stops, range and angles. Changing one without the other
                            // makes the two arcs look different.
                            arcVirtualizer.visibility = View.VISIBLE
                            arcVirtualizer.showMark = false
                            arcVirtualizer.setLineColor(Color.TRANSPARENT)
                            arcVirtualizer.arcWidthRate = 0.15f
                            val trackIcon1 =
                                ContextCompat.getDrawable(ctx, R.drawable.ic_analog_controller_lighting_blue)
                            val trackIconBmp1 = trackIcon1?.toBitmap()
                            arcVirtualizer.icon = trackIconBmp1
                            arcVirtualizer.colors = (
                                intArrayOf(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.blue02B7F6
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.blue02D1EE
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.green7AE17B
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.yellowF7ED01
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.orangeFE4A01
                                    ),
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.redFE0101
                                    )
                                )
                            )
                            arcVirtualizer.positions = floatArrayOf(0f, 0.1f, 0.2f, 0.3f, 0.6f, 1f)
                            arcVirtualizer.startValue = 0f
                            arcVirtualizer.endValue = 100f
                            arcVirtualizer.progress = 0f
                            arcVirtualizer.startAngle = -210f
                            arcVirtualizer.endAngle = 30f
                            // A new LayoutParams object replaces the value text's params. It
                            // centers the text horizontally on arcBass by constraining both left
                            // and right to it. The text is placed below the arc, with a top margin
                            // of -25 dp converted through dpToPx.
                            val imageLayoutParam1 = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            imageLayoutParam1.leftToLeft = arcBass.id
                            imageLayoutParam1.rightToRight = arcBass.id
                            imageLayoutParam1.topToBottom = arcBass.id
                            imageLayoutParam1.topMargin = ctx.dpToPx(-25)

                            tvBassValue.run {
                                // Assigning a fresh LayoutParams drops every constraint and margin
                                // tvBassValue had from the layout file. Only the constraints set
                                // above remain.
                                layoutParams = imageLayoutParam1
                                setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            }

                            val imageLayoutParam2 = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            imageLayoutParam2.leftToLeft = arcVirtualizer.id
                            imageLayoutParam2.rightToRight = arcVirtualizer.id
                            imageLayoutParam2.topToBottom = arcVirtualizer.id
                            imageLayoutParam2.topMargin = ctx.dpToPx(-25)

                            tvVirtualizerValue.run {
                                layoutParams = imageLayoutParam2
                                setTextColor(ContextCompat.getColor(ctx, R.color.white))
                            }

                            val imageLayoutParam3 = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The label is chained under the value text by its id, which gives the
                            // order arc, then value, then label. Moving the value text therefore
                            // also moves the label.
                            imageLayoutParam3.leftToLeft = tvBassValue.id
                            imageLayoutParam3.rightToRight = tvBassValue.id
                            imageLayoutParam3.topToBottom = tvBassValue.id

                            tvBassLabel.run {
                                layoutParams = imageLayoutParam3
                                // The labels here get black01090E, while the value texts above are
                                // white.
                                setTextColor(ContextCompat.getColor(ctx, R.color.black01090E))
                            }

                            val imageLayoutParam4 = ConstraintLayout.LayoutParams(
                                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                ConstraintLayout.LayoutParams.WRAP_CONTENT
                            )
                            imageLayoutParam4.leftToLeft = tvVirtualizerValue.id
                            imageLayoutParam4.rightToRight = tvVirtualizerValue.id
                            imageLayoutParam4.topToBottom = tvVirtualizerValue.id

                            tvVirtualizerLabel.run {
                                layoutParams = imageLayoutParam4
                                setTextColor(ContextCompat.getColor(ctx, R.color.black01090E))
                            }
                        }
                    }
                }
            }
            // Kind 2 only records the preset index on the fragment. It changes no view here.
            2 -> fragment.presetIndex = value
            // Kind 5 passes the value straight to the fragment's bass handler.
            5 -> fragment.onBassChanged(value)
            else -> fragment.onVirtualizerChanged(value)
        }
    }

    /**
     * Every kind except 4 casts the value to a non-null type. A null, or a value of the wrong
     * type, throws at the cast instead of being ignored.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Any Number is accepted and truncated by toInt. For example, a Float of 2.7 becomes
            // theme 2, and a Long of 3 becomes 3.
            0 -> emitInt((value as Number).toInt())
            1 -> {
                val isOn = value as Boolean
                // The flag is stored on the fragment first. All the updates below read
                // fragment.isTurnOn rather than the local value.
                fragment.isTurnOn = isOn
                fragment.binding.run {
                    // The branches pair the flag with the stored themeType. Themes 0 to 5 swap
                    // imgTurnOnEq's image, themes 6 and 8 switch between imgOn and imgOff, and
                    // themes 7, 9 and 10 set the switch. For example, off with theme 3 shows
                    // ic_turn_off_eq. A themeType outside 0 to 10 matches no branch, but the
                    // shared updates after the chain still run.
                    if (isOn && fragment.themeType == 0) {
                        imgTurnOnEq.setImageResource(R.drawable.ic_turn_on_eq_green)
                    } else if (isOn && fragment.themeType == 1) {
                        imgTurnOnEq.setImageResource(R.drawable.ic_turn_on_eq_orange)
                    } else if (isOn && fragment.themeType == 2) {
                        imgTurnOnEq.setImageResource(R.drawable.ic_turn_on_eq_blue)
                    } else if (isOn && fragment.themeType == 3) {
                        imgTurnOnEq.setImageResource(R.drawable.ic_turn_on_eq_light_purple)
                    } else if (isOn && fragment.themeType == 4) {
                        imgTurnOnEq.setImageResource(R.drawable.ic_turn_on_eq_yellow)
                    } else if (isOn && fragment.themeType == 5) {
                        imgTurnOnEq.setImageResource(R.drawable.ic_turn_on_eq_dark_violet)
                    } else if (isOn && fragment.themeType == 6) {
                        imgOn.visibility = View.VISIBLE
                        imgOff.visibility = View.GONE
                    } else if (isOn && fragment.themeType == 7) {
                        switchTurnOnEq.isChecked = true
                    } else if (isOn && fragment.themeType == 8) {
                        imgOn.visibility = View.VISIBLE
                        imgOff.visibility = View.GONE
                    } else if (isOn && fragment.themeType == 9) {
                        switchTurnOnEq.isChecked = true
                    } else if (isOn && fragment.themeType == 10) {
                        switchTurnOnEq.isChecked = true
                    } else if (!isOn && fragment.themeType in 0..5) {
                        imgTurnOnEq.setImageResource(R.drawable.ic_turn_off_eq)
                    } else if (!isOn && fragment.themeType == 6) {
                        imgOn.visibility = View.GONE
                        imgOff.visibility = View.VISIBLE
                    } else if (!isOn && fragment.themeType == 7) {
                        switchTurnOnEq.isChecked = false
                    } else if (!isOn && fragment.themeType == 8) {
                        imgOn.visibility = View.GONE
                        imgOff.visibility = View.VISIBLE
                    } else if (!isOn && fragment.themeType == 9) {
                        switchTurnOnEq.isChecked = false
                    } else if (!isOn && fragment.themeType == 10) {
                        switchTurnOnEq.isChecked = false
                    }
                    // The overlay is visible only while the equalizer is off.
                    viewOverlay.visibility = if (!fragment.isTurnOn) View.VISIBLE else View.GONE
                    dial4.setTurnOn(fragment.isTurnOn)
                    dial2.setTurnOn(fragment.isTurnOn)
                    dial5.setTurnOn(fragment.isTurnOn)
                    dial3.setTurnOn(fragment.isTurnOn)
                    dial1.setTurnOn(fragment.isTurnOn)
                    val bassOn = fragment.isTurnOn
                    sbBass.isTurnOn = bassOn
                    // When turned on, each seek bar's progress is restored from its savedProgress.
                    // When turned off, the progress is left as it is and only isTurnOn changes.
                    if (bassOn) {
                        sbBass.progress = sbBass.savedProgress
                    }
                    // invalidate requests a redraw so the changed on/off state and progress are
                    // drawn.
                    sbBass.invalidate()
                    val virtualizerOn = fragment.isTurnOn
                    sbVirtualizer.isTurnOn = virtualizerOn
                    if (virtualizerOn) {
                        sbVirtualizer.progress = sbVirtualizer.savedProgress
                    }
                    sbVirtualizer.invalidate()
                    // The arcs are updated on every toggle, even under themes where they are not
                    // shown. This keeps their state current if theme 10 is applied later.
                    arcBass.setIsTurnOn(fragment.isTurnOn)
                    arcVirtualizer.setIsTurnOn(fragment.isTurnOn)
                }
                // The logger is called after the views are updated, once per emission, including
                // repeats of the same value.
                if (fragment.isTurnOn) {
                    EqualizerToggleLogger.onTurnOn()
                } else {
                    EqualizerToggleLogger.onTurnOff()
                }
            }
            2 -> emitInt((value as Number).toInt())
            3 -> {
                // The cast fails for anything other than an EqualizerDataResult. An error result
                // only resets the view model's result. A success result is handled by its
                // dataState, and each handled state ends by calling resetDataResult.
                val result = value as EqualizerDataResult
                if (result is EqualizerDataError) {
                    fragment.equalizerViewModel.resetDataResult()
                } else if (result is EqualizerDataSuccess) {
                    val dataState = result.dataState
                    val equalizerList = fragment.equalizerList
                    val equalizer = result.equalizer
                    val adapter = fragment.equalizerAdapter
                    // The new equalizer is appended to the adapter's list and to the fragment's
                    // list. Item insertion is signalled at the new last index. For example, four
                    // items grow to five and index 4 is notified. Then the new equalizer is
                    // applied.
                    if (dataState is DataAdded) {
                        val items = adapter.equalizers
                        items.add(equalizer)
                        adapter.notifyItemInserted(items.size - 1)
                        equalizerList.add(equalizer)
                        fragment.context?.let {
                            // The fragment context must be Hilt's FragmentContextWrapper. Any
                            // other context makes this cast throw.
                            fragment.equalizerViewModel.notifyEqualizersChanged(it as ViewComponentManager.FragmentContextWrapper)
                        }
                        fragment.applyEqualizer(equalizer)
                        fragment.equalizerViewModel.resetDataResult()
                    } else if (dataState is DataUpdated) {
                        // A rename is written at selectedPosition in both lists. This assumes the
                        // selected position points to the edited item in both lists, and an index
                        // past either list's end throws.
                        equalizerList[fragment.selectedPosition].name = equalizer.name
                        val position = fragment.selectedPosition
                        val name = equalizer.name
                        // The adapter's elements are nullable. A null element at this position is
                        // skipped, but the item is still notified as changed.
                        adapter.equalizers[position]?.name = name
                        adapter.notifyItemChanged(position)
                        fragment.context?.let {
                            fragment.equalizerViewModel.notifyEqualizersChanged(it as ViewComponentManager.FragmentContextWrapper)
                        }
                        fragment.binding.tvEqualizerName.text = equalizer.name
                        fragment.equalizerViewModel.resetDataResult()
                    } else if (dataState is DataDeleted) {
                        // The fragment's list removes the deleted equalizer by equality, while the
                        // adapter removes the item at selectedPosition. The two stay aligned only
                        // when the deleted item is the selected one.
                        equalizerList.remove(equalizer)
                        val position = fragment.selectedPosition
                        val items = adapter.equalizers
                        if (items.isEmpty()) {
                            items.addAll(emptyList())
                            adapter.notifyDataSetChanged()
                        } else {
                            items.removeAt(position)
                            adapter.notifyItemRemoved(position)
                            adapter.notifyItemRangeChanged(position, items.size)
                        }
                        // The selection is recomputed from currentEqualizer's index in the
                        // fragment's list. If currentEqualizer is no longer in that list, indexOf
                        // returns -1.
                        adapter.setSelectedPosition(equalizerList.indexOf(fragment.currentEqualizer))
                        fragment.context?.let {
                            fragment.equalizerViewModel.notifyEqualizersChanged(it as ViewComponentManager.FragmentContextWrapper)
                        }
                        fragment.equalizerViewModel.resetDataResult()
                    }
                }
            }
            4 -> {
                // Kind 4 is the only kind that accepts null.
                val equalizer = value as Equalizer?
                if (equalizer != null) {
                    // A non-null equalizer is applied with the same applyEqualizer call used after
                    // an add.
                    fragment.applyEqualizer(equalizer)
                }
                // The picked equalizer is cleared after every emission, including null ones. So
                // each pick is applied once.
                fragment.sharedViewModel.setPickedEqualizer(null)
            }
            // Kind 5, like kinds 0 and 2, goes through emitInt, where it becomes a bass change.
            5 -> emitInt((value as Number).toInt())
            else -> emitInt((value as Number).toInt())
        }
    }
}
