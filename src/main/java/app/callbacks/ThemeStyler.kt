/*
 * Routes values collected from a Kotlin flow either into visual changes on one of several screens
 * or into a view model's state. The integer `kind` is fixed at construction and decides, on every
 * emission, which branch runs and which type `target` is cast to. `emit` sends most kinds to
 * `applyStyle` with the value read as a numeric theme id. Kind 4 reads the value as a Boolean that
 * closes a SpeakerSheetFragment, and any kind outside 0..10 wraps the value as a history list.
 * `target`, `kind` and the emitted value's type must agree; any mismatch fails with
 * ClassCastException at the cast.
 */
package app.callbacks

import android.content.ContextWrapper
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Theme
import com.elmeza.volume.booter.equalizer.ui.activity.DetailWidgetActivity
import com.elmeza.volume.booter.equalizer.ui.activity.WidgetUserActivity
import com.elmeza.volume.booter.equalizer.ui.activity.WifiTransferActivity
import com.elmeza.volume.booter.equalizer.vm.SearchViewModel
import app.equalizer.ui.EqualizerFragment
import app.equalizer.ui.SpeakerSheetFragment
import app.equalizer.ui2.ControlsFragment
import app.equalizer.ui2.EqualizerFragment2
import app.equalizer.ui2.HomeFragment
import app.equalizer.ui2.HtgStyleTwoFragment
import app.equalizer.ui2.SeeAllFragment
import app.equalizer.ui2.SettingsFragment
import state.HistorySuccess
import app.ui.getColorCompat
import app.util.setLightStatusBar
import kotlinx.coroutines.flow.FlowCollector

// Collector shared by several screens; `kind` selects which target it styles or updates.
class ThemeStyler(val target: Any, val kind: Int) : FlowCollector<Any> {

    /**
     * Called once per value the flow emits, on the collecting coroutine. The value's expected type
     * depends only on `kind`: a Number for styling kinds, a Boolean for 4, and a List for every
     * other kind, including negative ones.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            // `Number` rather than `Int` lets Long or other numeric ids through. For example, an
            // emitted 7L becomes 7 here. A non-numeric value throws ClassCastException. Kind 4 is
            // not in this list, so `applyStyle`'s `else` branch is reached only through kind 10.
            0, 1, 2, 3, 5, 6, 7, 8, 9, 10 -> applyStyle((value as Number).toInt())
            4 -> {
                // A false value does nothing, so only a true emission closes the sheet.
                if (value as Boolean)
                    (target as SpeakerSheetFragment).run {
                        // Closes the sheet first, then writes false back to the view model's flag
                        // so it no longer holds true after the sheet is gone.
                        dismiss()
                        viewModel.setShouldDismiss(false)
                    }
            }
            else -> (target as SearchViewModel).historyListState.value = (
                HistorySuccess(@Suppress("UNCHECKED_CAST") (value as List<Nothing>))
            )
        }
    }

    /**
     * Casts `target` by the same `kind` as `emit` and applies theme id `q` to that screen's views.
     * Most branches only set drawables and colors and return nothing. The EqualizerFragment and
     * SettingsFragment branches also write fields on their fragment, so calling this again is not
     * always a no-op for them.
     */
    suspend fun applyStyle(q: Int) {
        when (kind) {
            // Activities are their own Context, so `this` inside `run` resolves drawables and
            // colors directly without a null check.
            0 -> (target as DetailWidgetActivity).run {
                // Every button in `themedButtons` gets a background for every `q`, because this
                // inner `when` has an `else`. For example, ids 0, 6 and 8 all fall to the playlist
                // drawable.
                themedButtons.forEach {
                    it.background = when (q) {
                        1 -> ContextCompat.getDrawable(this, R.drawable.bg_btn_ok_orange)
                        // Ids 2 and 10 share the same button drawable. Id 10 still differs from 2
                        // because it also changes the root background below.
                        2, 10 -> ContextCompat.getDrawable(this, R.drawable.bg_btn_ok_blue)
                        3 -> ContextCompat.getDrawable(this, R.drawable.bg_btn_ok_light_purple)
                        4 -> ContextCompat.getDrawable(this, R.drawable.bg_btn_ok_yellow)
                        5 -> ContextCompat.getDrawable(this, R.drawable.bg_btn_ok_dark_violet)
                        7 -> ContextCompat.getDrawable(this, R.drawable.bg_btn_ok_gradient_type_1)
                        9 -> ContextCompat.getDrawable(this, R.drawable.bg_btn_long_ok)
                        else -> ContextCompat.getDrawable(this, R.drawable.bg_play_playlist)
                    }
                }
                // This second `when` has no `else`, so ids 0 to 5 change only the buttons above
                // and leave the root background as it was.
                when (q) {
                    6 -> binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_black)
                    7 -> {
                        // Only id 7 calls `setLightStatusBar`. It pairs with the white gradient
                        // set next and the dark tint given to the toolbar's icons and title.
                        setLightStatusBar(window, binding.root)
                        binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_white)
                        with(binding.toolbar) {
                            imgLeft.setColorFilter(ContextCompat.getColor(this@run, R.color.black1D1E20))
                            tvTitle.setTextColor(ContextCompat.getColor(this@run, R.color.black1D1E20))
                            imgRight.setColorFilter(ContextCompat.getColor(this@run, R.color.black1D1E20))
                        }
                    }
                    8 -> binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_brick)
                    9 -> binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_purple)
                    10 -> binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_blue)
                }
            }

            // Like the DetailWidgetActivity branch but with no button step, so ids 0 to 5 change
            // nothing here. In the id 7 case, this toolbar's text view is `title`, not `tvTitle`.
            1 -> (target as WidgetUserActivity).run {
                when (q) {
                    6 -> binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_black)
                    7 -> {
                        setLightStatusBar(window, binding.root)
                        binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_white)
                        with(binding.toolbar) {
                            imgLeft.setColorFilter(ContextCompat.getColor(this@run, R.color.black1D1E20))
                            title.setTextColor(ContextCompat.getColor(this@run, R.color.black1D1E20))
                        }
                    }
                    8 -> binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_brick)
                    9 -> binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_purple)
                    10 -> binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_blue)
                }
            }

            2 -> (target as WifiTransferActivity).run {
                // Ids 1 to 5 change only the toolbar's right icon and the large transfer image. Id
                // 0 matches no branch and leaves the screen unchanged.
                when (q) {
                    1 -> {
                        // Unlike ids 2 to 5, id 1 swaps the icon resource itself instead of
                        // tinting it with a color filter.
                        binding.toolbar.imgRight.setImageResource(R.drawable.ic_toolbar_list_music_orange)
                        binding.ivWifiTransfer.setImageResource(R.drawable.bg_wifi_transfer_orange)
                    }

                    2 -> {
                        binding.toolbar.imgRight.setColorFilter(ContextCompat.getColor(this, R.color.blue00E0FF))
                        binding.ivWifiTransfer.setImageResource(R.drawable.bg_wifi_transfer_blue)
                    }

                    3 -> {
                        binding.toolbar.imgRight.setColorFilter(ContextCompat.getColor(this, R.color.purple8960FF))
                        binding.ivWifiTransfer.setImageResource(R.drawable.bg_wifi_transfer_light_purple)
                    }

                    4 -> {
                        binding.toolbar.imgRight.setColorFilter(ContextCompat.getColor(this, R.color.yellowFFC245))
                        binding.ivWifiTransfer.setImageResource(R.drawable.bg_wifi_transfer_yellow)
                    }

                    5 -> {
                        binding.toolbar.imgRight.setColorFilter(ContextCompat.getColor(this, R.color.purpleFA02FF))
                        binding.ivWifiTransfer.setImageResource(R.drawable.bg_wifi_transfer_dark_violet)
                    }

                    6 -> {
                        binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_black)
                        binding.toolbar.imgRight.setImageResource(R.drawable.ic_toolbar_list_music_gradient)
                    }

                    // Inside `with(binding.toolbar)`, the name `binding` still resolves to the
                    // activity's binding, so the root background is set here even though it sits
                    // in the toolbar block.
                    7 -> {
                        setLightStatusBar(window, binding.root)
                        with(binding.toolbar) {
                            imgLeft.setColorFilter(ContextCompat.getColor(this@run, R.color.black1D1E20))
                            binding.root.background = ContextCompat.getDrawable(this@run, R.drawable.bg_gradient_white)
                            imgRight.setImageResource(R.drawable.ic_toolbar_list_music_white)
                            tvTitle.setTextColor(ContextCompat.getColor(this@run, R.color.black1D1E20))
                        }
                        with(binding) {
                            ivWifiTransfer.setImageResource(R.drawable.bg_wifi_transfer_white)
                            tvDescription.setTextColor(ContextCompat.getColor(this@run, R.color.gray8E98B1))
                            tvInstruction.setTextColor(ContextCompat.getColor(this@run, R.color.gray8E98B1))
                            // `converter` gets both a background drawable and a text color, which
                            // suggests it is a text-bearing view.
                            with(converter) {
                                background = ContextCompat.getDrawable(this@run, R.drawable.bg_shadow_white_right_bottom)
                                setTextColor(ContextCompat.getColor(this@run, R.color.black1D1E20))
                            }
                        }
                    }

                    // Id 8 changes the root and the transfer image but leaves the toolbar icon as
                    // it was.
                    8 -> {
                        binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_brick)
                        binding.ivWifiTransfer.setImageResource(R.drawable.bg_wifi_transfer_green)
                    }

                    9 -> {
                        binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_purple)
                        binding.toolbar.imgRight.setImageResource(R.drawable.ic_toolbar_list_music_purple)
                    }

                    10 -> {
                        binding.root.background = ContextCompat.getDrawable(this, R.drawable.bg_blue)
                        binding.toolbar.imgRight.setColorFilter(ContextCompat.getColor(this, R.color.blue02B3FF))
                    }
                }
            }

            // Unlike the other screens, this branch ignores which id arrived and forwards it,
            // together with the fragment's `themeTarget`, to the fragment's own `applyTheme`.
            3 -> (target as EqualizerFragment).run {
                // Runs only when the fragment's "TITLE" argument equals "VIBRATE" and the theme
                // has not been applied yet. Null arguments make the safe call yield null, which
                // never equals the string, so nothing happens.
                if (arguments?.getString("TITLE") == "VIBRATE" && !themeApplied) {
                    applyTheme(q, themeTarget)
                    // Setting the flag after the call means later emissions on the same fragment
                    // instance are ignored, so the first id wins. For example, emitting 3 then 7
                    // applies only 3.
                    themeApplied = true
                }
            }

            // `context` is null while the fragment is detached from its host, so every styling
            // step is skipped then instead of failing on a null context.
            5 -> (target as SeeAllFragment).run {
                context?.let {
                    binding.run {
                        when (q) {
                            // Ids 0 to 6 and 8 apply no extra text color to the header, subtitle
                            // or toolbar. Id 6 and id 8 only swap the root background.
                            0 -> com.bumptech.glide.e_2.y(tvSeeAll, R.color.green00FF85, R.color.green00FF85)
                            1 -> com.bumptech.glide.e_2.y(tvSeeAll, R.color.orangeFA5A00, R.color.orangeFA5A00)
                            2 -> com.bumptech.glide.e_2.y(tvSeeAll, R.color.blue00AFFB, R.color.blue00AFFB)
                            3 -> com.bumptech.glide.e_2.y(tvSeeAll, R.color.purple8960FF, R.color.purple8960FF)
                            4 -> com.bumptech.glide.e_2.y(tvSeeAll, R.color.yellowFFC245, R.color.yellowFFC245)
                            5 -> com.bumptech.glide.e_2.y(tvSeeAll, R.color.purpleFA02FF, R.color.purpleFA02FF)

                            6 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_black)

                            // Id 7 pairs the white gradient with dark text on the header,
                            // subtitle, toolbar title and right icon. It also passes two different
                            // color resources to the same call the other ids make with a repeated
                            // one.
                            7 -> {
                                root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_white)
                                com.bumptech.glide.e_2.y(tvSeeAll, R.color.blueFF01E7FF, R.color.purpleFFEF0FD2)
                                // `requireContext()` returns the same attached context as `it`
                                // here, because this runs only inside `context?.let`.
                                tvHeader.setTextColor(ContextCompat.getColor(requireContext(), R.color.black1D1E20))
                                tvSubtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black1D1E20))
                                toolbar.run {
                                    tvTitle.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    imgRight.setColorFilter(ContextCompat.getColor(it, R.color.black1D1E20))
                                }
                            }

                            8 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_brick)

                            9 -> {
                                root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_purple)
                                com.bumptech.glide.e_2.y(tvSeeAll, R.color.purpleFA02FF, R.color.purpleFA02FF)
                            }

                            10 -> {
                                root.background = ContextCompat.getDrawable(it, R.drawable.bg_blue)
                                com.bumptech.glide.e_2.y(tvSeeAll, R.color.blue00AFFB, R.color.blue00AFFB)
                            }
                        }
                    }
                }
            }

            6 -> (target as HomeFragment).run {
                // The context is cast to ContextWrapper because `getColorCompat` is called on that
                // type. A context that is not a ContextWrapper would throw here.
                context?.let { c ->
                    binding.run {
                        // Ids 1 to 5 only recolor the selected-tab indicator. Id 0 matches nothing
                        // and leaves the screen unchanged.
                        when (q) {
                            1 -> tabLayout.setSelectedTabIndicatorColor((c as ContextWrapper).getColorCompat(R.color.orangeFA5A00))
                            2 -> tabLayout.setSelectedTabIndicatorColor((c as ContextWrapper).getColorCompat(R.color.blue00E0FF))
                            3 -> tabLayout.setSelectedTabIndicatorColor((c as ContextWrapper).getColorCompat(R.color.purple8960FF))
                            4 -> tabLayout.setSelectedTabIndicatorColor((c as ContextWrapper).getColorCompat(R.color.yellowFFC245))
                            5 -> tabLayout.setSelectedTabIndicatorColor((c as ContextWrapper).getColorCompat(R.color.purpleFA02FF))

                            6 -> root.background = ContextCompat.getDrawable(c, R.drawable.bg_gradient_black)

                            7 -> {
                                root.background = ContextCompat.getDrawable(c, R.drawable.bg_gradient_white)
                                toolbar.run {
                                    ivImage1.setColorFilter(ContextCompat.getColor(c, R.color.black1D1E20))
                                    tvTitle.setTextColor(ContextCompat.getColor(c, R.color.black1D1E20))
                                }
                                tabLayout.run {
                                    background = ContextCompat.getDrawable(c, R.drawable.bg_shadow_white_right_bottom)
                                    // For id 7 the tab strip gets its own background, indicator
                                    // color and a pair of tab text colors. Passed in that order,
                                    // the first applies to unselected tabs and the second to the
                                    // selected tab.
                                    setSelectedTabIndicatorColor(ContextCompat.getColor(c, R.color.gray90ABDA))
                                    setTabTextColors(
                                        ContextCompat.getColor(c, R.color.gray8E98B1),
                                        ContextCompat.getColor(c, R.color.white)
                                    )
                                }
                            }

                            8 -> root.background = ContextCompat.getDrawable(c, R.drawable.bg_brick)

                            9 -> root.background = ContextCompat.getDrawable(c, R.drawable.bg_gradient_purple)

                            // Id 10 replaces the indicator color with a drawable. The color is
                            // first set to transparent so only the drawable's own look shows.
                            10 -> {
                                root.background = ContextCompat.getDrawable(c, R.drawable.bg_blue)
                                tabLayout.run {
                                    background = ContextCompat.getDrawable(c, R.drawable.bg_tab_layout_black)
                                    setSelectedTabIndicatorColor(Color.TRANSPARENT)
                                    setSelectedTabIndicator(ContextCompat.getDrawable(c, R.drawable.bg_tab_indicator_blue))
                                }
                            }
                        }
                    }
                }
            }

            // Only ids 6 to 10 have branches, so any other id leaves this fragment untouched.
            7 -> (target as ControlsFragment).run {
                context?.let {
                    binding.run {
                        when (q) {
                            6 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_black)
                            7 -> {
                                root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_white)
                                toolbar.run {
                                    ivImage1.setColorFilter(ContextCompat.getColor(it, R.color.black1D1E20))
                                    tvTitle.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                }
                                tvHeader.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                            }

                            8 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_brick)
                            9 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_purple)
                            10 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_blue)
                        }
                    }
                }
            }


            // Ids 6 to 10 are handled on `binding.root`, so a bare `background` below means the
            // root view's background.
            8 -> (target as EqualizerFragment2).run {
                context?.let {
                    binding.root.run {
                        when (q) {
                            6 -> background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_black)
                            7 -> {
                                background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_white)
                                // Inside this `run`, `binding` still names the fragment's binding,
                                // not the root view. That is why the numbered lines and labels
                                // resolve here.
                                binding.run {
                                    // Each numbered line and its label get the same dark color so
                                    // the grid stays readable on the white gradient. All fourteen
                                    // pairs, `line1`/`tvLabel1` through `line14`/`tvLabel14`, must
                                    // exist in the layout.
                                    line1.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel1.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line2.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel2.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line3.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel3.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line4.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel4.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line5.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel5.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line6.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel6.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line7.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel7.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line8.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel8.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line9.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel9.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line10.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel10.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line11.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel11.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line12.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel12.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line13.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel13.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line14.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel14.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                }
                            }

                            8 -> background = ContextCompat.getDrawable(it, R.drawable.bg_brick)
                            9 -> background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_purple)
                            10 -> background = ContextCompat.getDrawable(it, R.drawable.bg_blue)
                        }
                    }
                }
            }

            // Same structure as the EqualizerFragment2 branch, but its layout recolors eight line
            // and label pairs instead of fourteen.
            9 -> (target as HtgStyleTwoFragment).run {
                context?.let {
                    binding.root.run {
                        when (q) {
                            6 -> background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_black)
                            7 -> {
                                background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_white)
                                // Only `line1`/`tvLabel1` through `line8`/`tvLabel8` are recolored
                                // for id 7. The other ids leave them at their default colors.
                                binding.run {
                                    line1.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel1.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line2.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel2.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line3.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel3.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line4.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel4.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line5.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel5.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line6.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel6.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line7.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel7.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                    line8.setBackgroundColor(ContextCompat.getColor(it, R.color.black1D1E20)); tvLabel8.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                }
                            }

                            8 -> background = ContextCompat.getDrawable(it, R.drawable.bg_brick)
                            9 -> background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_purple)
                            10 -> background = ContextCompat.getDrawable(it, R.drawable.bg_blue)
                        }
                    }
                }
            }

            else -> (target as SettingsFragment).run {
                // The fragment's id and both adapters' `selectedPosition` are set before any view
                // work, so they update even when `context` is null below. Both adapters use `q`
                // directly as a position, which matches the id only if their items are ordered by
                // id.
                selectedThemeId = q
                themeAdapter.selectedPosition = q
                previewAdapter.selectedPosition = q
                // `themes` holds elements that must be `Theme`, or the cast throws. Ids are Long,
                // so the Int id is widened before comparing.
                themes.run {
                    forEachIndexed { index, obj ->
                        if ((obj as Theme).id == selectedThemeId.toLong())
                            // Passing false moves the pager without a scroll animation. The loop
                            // does not stop at a match, so with duplicate ids the last one
                            // decides. For example, ids [3, 5, 3] with id 3 end on index 2.
                            binding.viewPager.setCurrentItem(index, false)
                    }
                }
                // Views are skipped while the fragment has no context, but the selection fields
                // above stay updated.
                context?.let {
                    binding.run {
                        // `buttonBackgrounds` is indexed by the theme id itself. An id at or past
                        // its size, or a negative one, throws IndexOutOfBoundsException before the
                        // root background changes.
                        btnApply.background = ContextCompat.getDrawable(it, buttonBackgrounds[selectedThemeId])
                        // Branches on `selectedThemeId`, which was just set to `q`, so this is the
                        // same id. Ids 0 to 5 change only the apply button.
                        when (selectedThemeId) {
                            6 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_black)

                            7 -> {
                                root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_white)
                                toolbar.run {
                                    ivImage1.setColorFilter(ContextCompat.getColor(it, R.color.black1D1E20))
                                    tvTitle.setTextColor(ContextCompat.getColor(it, R.color.black1D1E20))
                                }
                            }

                            8 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_brick)
                            9 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_purple)
                            10 -> root.background = ContextCompat.getDrawable(it, R.drawable.bg_blue)
                        }
                    }
                }
            }
        }
    }
}
