/*
 * Routes the Volume tab's flow values to private handlers on VolumeFragment, chosen by
 * VolumeThemeHandler's mode. The theme handler stores the id in currentThemeId and resets the
 * digital layout for themes 0 to 5. It then runs a per-theme branch that swaps backgrounds, Lottie
 * files and analog views, and restyles the arc seek bar, visualizer, AnalogController and volume
 * adapter from that same id. The session handler replaces the LoudnessEnhancer for each new
 * session, then starts the visualizer or asks for recording permission. All handlers write
 * fragment state and views directly, so they rely on being called on the main thread.
 */
package app.equalizer.ui2

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.audiofx.LoudnessEnhancer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.elmeza.volume.booter.equalizer.R
import app.ui.getColorCompat
import app.ui.gone
import app.ui.visible
import androidx.core.graphics.drawable.toBitmap as drawableToBitmap
import app.util.RecyclerViewUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ids outside 0 to 10 match no branch below, but they are still stored in currentThemeId. They
 * also get the green seek arc drawables, and the visualizer keeps its old accent color while
 * taking the id as its theme.
 */
private fun VolumeFragment.updateUiWithTheme(themeIndex: Int) {
        currentThemeId = themeIndex
        // Theme 0 has no branch in the when below, so this block alone gives it its layout. The
        // background is set only when the fragment has a context.
        if (themeIndex in 0..5) {
            context?.let { binding.root.setBackgroundColor(it.getColorCompat(R.color.black1D1E20)) }
            binding.imgThumb.visible()
            binding.tvVolume.visible()
            binding.soundSeekBar.visible()
            binding.analogController.gone()
            binding.progressColorArc.gone()
            binding.centerLottie.gone()
            binding.shaderSeekArc.gone()
        }
        // Each branch runs inside context?.run. When the fragment is detached, the id is still
        // stored and the shared restyling after the when still runs, but no drawable, animation or
        // visibility in the branch changes.
        when(themeIndex) {
            1 -> {
                context?.run {
                    binding.imgThumb.setImageResource(R.drawable.ic_speaker_orange)
                    binding.tvVolume.setTextColor(getColorCompat(R.color.orangeFA5A00))
                }
            }

            2 -> {
                context?.run {
                    binding.imgThumb.setImageResource(R.drawable.ic_speaker_blue)
                    binding.tvVolume.setTextColor(getColorCompat(R.color.blue00E0FF))
                }
            }

            3 -> {
                context?.run {
                    binding.imgThumb.setImageResource(R.drawable.ic_speaker_light_purple)
                    binding.tvVolume.setTextColor(getColorCompat(R.color.purple8960FF))
                }
            }

            4 -> {
                context?.run {
                    binding.imgThumb.setImageResource(R.drawable.ic_speaker_yellow)
                    binding.tvVolume.setTextColor(getColorCompat(R.color.yellowFFC245))
                }
            }

            5 -> {
                context?.run {
                    binding.imgThumb.setImageResource(R.drawable.ic_speaker_dark_violet)
                    binding.tvVolume.setTextColor(getColorCompat(R.color.purpleFA02FF))
                }
            }

            6 -> {
                context?.run {
                    // Themes 6 to 10 swap the root background and hide the digital thumb, text and
                    // seek bar. Switching to a theme from 0 to 5 restores the background and
                    // shows them again before its branch runs.
                    binding.root.background = getDrawable(R.drawable.bg_gradient_black)
                    binding.leftLottie.clearAnimation()
                    binding.leftLottie.setAnimation("seekbar_left_theme_black_gradient.json")
                    binding.rightLottie.setAnimation("seekbar_right_theme_black_gradient.json")
                    binding.imgThumb.gone()
                    binding.tvVolume.gone()
                    binding.soundSeekBar.gone()
                    binding.analogController.visible()

                    // Thêm ảnh nền cho ALC
                    val drawableBack = getDrawable(R.drawable.ic_analog_volume_black)
                    // The bitmap is null if the drawable cannot be loaded, and it is passed to
                    // setBackgroundBitmap as it is.
                    val bitmapBack = drawableBack?.drawableToBitmap()

                    binding.analogController.setBackgroundBitmap(bitmapBack, 2.5f)

                    binding.progressColorArc.visible()

                    // isVolumeListNudged gates a one-time nudge of rcvVolume; once set by any
                    // theme from 6 to 10, later theme changes skip the scroll.
                    if (!isVolumeListNudged) {
                        isVolumeListNudged = true
                        // The nudge differs per theme: here it is -10 horizontally, themes 7 and 8
                        // use 5 horizontally, theme 9 uses -10 vertically, and theme 10 uses -10
                        // and -15. While the flag stays set, only the first such theme to run
                        // applies its offset.
                        RecyclerViewUtil.scrollBy(binding.rcvVolume, -10, 0)
                    }
                }
            }

            7 -> {
                context?.run {
                    binding.root.background = getDrawable(R.drawable.bg_gradient_white)
                    binding.leftLottie.setAnimation("seekbar_left_theme_white_gradient.json")
                    binding.rightLottie.setAnimation("seekbar_right_theme_white_gradient.json")
                    binding.imgThumb.gone()
                    binding.soundSeekBar.gone()
                    binding.tvVolume.gone()
                    binding.analogController.visible()
                    // Thêm ảnh nền cho ALC
                    val drawable = getDrawable(R.drawable.ic_speaker_white)
                    val bitmap = drawable?.drawableToBitmap()
                    binding.analogController.setBackgroundBitmap(bitmap, 2.25f)

                    if (!isVolumeListNudged) {
                        isVolumeListNudged = true
                        RecyclerViewUtil.scrollBy(binding.rcvVolume, 5, 0)
                    }
                }
            }

            8 -> {
                context?.run {
                    binding.root.background = getDrawable(R.drawable.bg_brick)
                    binding.leftLottie.setAnimation("seekbar_left_theme_brick_gradient.json")
                    binding.rightLottie.setAnimation("seekbar_right_theme_brick_gradient.json")
                    binding.imgThumb.gone()
                    binding.tvVolume.gone()
                    binding.soundSeekBar.gone()
                    binding.analogController.visible()
                    val drawable = getDrawable(R.drawable.ic_analog_volume_brick)
                    val bitmap = drawable?.drawableToBitmap()
                    binding.analogController.setBackgroundBitmap(bitmap, 2.0f)

                    if (!isVolumeListNudged) {
                        isVolumeListNudged = true
                        RecyclerViewUtil.scrollBy(binding.rcvVolume, 5, 0)
                    }
                }
            }

            9 -> {
                context?.run {
                    binding.root.background = getDrawable(R.drawable.bg_gradient_purple)
                    // Only theme 9 makes centerLottie visible; themes 0 to 5 hide it again.
                    binding.centerLottie.visibility = View.VISIBLE
                    // centerLottie's file is set only in this branch, so while it is hidden under
                    // other themes it keeps the last file it had.
                    binding.centerLottie.setAnimation("seekbar_center_them_purple_gradient.json")
                    binding.leftLottie.setAnimation("seekbar_left_theme_black_gradient.json")
                    binding.rightLottie.setAnimation("seekbar_right_theme_black_gradient.json")
                    binding.imgThumb.gone()
                    binding.tvVolume.gone()
                    binding.soundSeekBar.gone()
                    binding.analogController.visible()
                    val drawable = getDrawable(R.drawable.ic_analog_volume_lighting)
                    val bitmap = drawable?.drawableToBitmap()
                    binding.analogController.setBackgroundBitmap(bitmap, 2.25f)

                    if (!isVolumeListNudged) {
                        isVolumeListNudged = true
                        RecyclerViewUtil.scrollBy(binding.rcvVolume, 0, -10)
                    }
                }
            }

            10 -> {
                context?.run {
                    binding.root.background = getDrawable(R.drawable.bg_blue)
                    binding.shaderSeekArc.let {
                        binding.imgDecorateCenter.visible()
                        it.visible()

                        val drawable = getDrawable(R.drawable.ic_analog_volume_lighting_blue)
                        val bitmap = drawable?.drawableToBitmap()
                        it.icon = bitmap

                        it.showMark = false
                        it.setLineColor(Color.TRANSPARENT)
                        it.arcWidthRate = 0.15f
                        // These six colors line up one to one with the six positions set below.
                        it.colors = intArrayOf(
                            ContextCompat.getColor(this, R.color.blue02B7F6),
                            ContextCompat.getColor(this, R.color.blue02D1EE),
                            ContextCompat.getColor(this, R.color.green7AE17B),
                            ContextCompat.getColor(this, R.color.yellowF7ED01),
                            ContextCompat.getColor(this, R.color.orangeFE4A01),
                            ContextCompat.getColor(this, R.color.redFE0101)
                        )
                        it.positions = floatArrayOf(0f, 0.1f, 0.2f, 0.3f, 0.6f, 1f)
                        it.startValue = 0f
                        it.endValue = 100f
                        // Each time theme 10 is applied, the arc restarts at 0 on a 0 to 100
                        // scale.
                        it.progress = 0f
                        it.startAngle = -210f
                        // A start of -210 and an end of 30 span 240 degrees.
                        it.endAngle = 30f
                    }
                    binding.leftLottie.setAnimation("seekbar_left_theme_black_gradient.json")
                    binding.rightLottie.setAnimation("seekbar_right_theme_black_gradient.json")
                    binding.imgThumb.gone()
                    binding.tvVolume.gone()
                    binding.soundSeekBar.gone()

                    if (!isVolumeListNudged) {
                        isVolumeListNudged = true
                        RecyclerViewUtil.scrollBy(binding.rcvVolume, -10, -15)
                    }
                }
            }

            else -> {}
        }
        // The seek bar and visualizer branches below read currentThemeId, which was set to
        // themeIndex at the start, so they always see the same value.
        val soundSeekBar = binding.soundSeekBar
        val themeId = currentThemeId

        // Assigning the green pair before the when is needed: without it, moving from theme 3 to
        // theme 7 would keep the light purple drawables.
        with(soundSeekBar) {
            // Mặc định
            selectedDrawableRes = R.drawable.ic_seek_arc_select_green
            baseDrawableRes = R.drawable.ic_seek_arc_green

            when (themeId) {
                1 -> {
                    selectedDrawableRes = R.drawable.ic_seek_arc_select_orange
                    baseDrawableRes = R.drawable.ic_seek_arc_orange
                }
                2 -> {
                    selectedDrawableRes = R.drawable.ic_seek_arc_select_blue
                    baseDrawableRes = R.drawable.ic_seek_arc_blue
                }
                3 -> {
                    selectedDrawableRes = R.drawable.ic_seek_arc_select_light_purple
                    baseDrawableRes = R.drawable.ic_seek_arc_light_purple
                }
                4 -> {
                    selectedDrawableRes = R.drawable.ic_seek_arc_select_yellow
                    baseDrawableRes = R.drawable.ic_seek_arc_yellow
                }
                5 -> {
                    selectedDrawableRes = R.drawable.ic_seek_arc_select_dark_violet
                    baseDrawableRes = R.drawable.ic_seek_arc_dark_violet
                }
                // default (0) hoặc các theme khác dùng mặc định ban đầu
            }

            // invalidate makes the bar redraw with the new drawables now instead of at its next
            // unrelated redraw.
            invalidate()
        }

        with(binding.visualizerBar) {
            theme = themeId
            // Other themes keep the current accent color
            when (themeId) {
                0 -> accentColor = "#4BE876" // Default
                1 -> accentColor = "#FA5A00"  // Orange
                2 -> accentColor = "#00E0FF"  // Blue
                3 -> accentColor = "#8960FF"  // Light Purple
                4 -> accentColor = "#FFC245"  // Yellow
                5 -> accentColor = "#FA02FF"  // Dark Violet
            }

            invalidate()
        }

        // Cập nhật AnalogController
        binding.analogController.setStyle(themeId)

        // Cập nhật Adapter
        volumeAdapter.colorStyle = themeId
    }

private fun VolumeFragment.onEnabledStateChanged(enabled: Boolean) {
        enabledState = enabled
    }

/**
 * Unlike the other handlers this one is not private, so code outside this file can call it
 * directly.
 */
fun VolumeFragment.onAudioSessionChanged(sessionId: Int) {
        Log.d("VolumeScreen", "Vào volume $sessionId")
        // -1 is treated as no session: nothing is released or attached, and the current enhancer
        // stays as it is.
        if (sessionId != -1) {
            try {
                // Release the previous enhancer before attaching to the new session
                if (loudnessEnhancer != null) {
                    // The null checks repeat because loudnessEnhancer is a mutable property and
                    // cannot be smart-cast. The effect is turned off on the old session before it
                    // is released.
                    loudnessEnhancer?.enabled = false
                    loudnessEnhancer?.release()
                }
                loudnessEnhancer = LoudnessEnhancer(sessionId)
            } catch (e: RuntimeException) {
                // Any RuntimeException from releasing or creating the enhancer is logged and the
                // method carries on, so the visualizer below is still set up.
                Log.e("Error", "cannot init loudnessEnhancer because " + e.message)
            }
            Log.d("VolumeScreen", "Kết quả: $sessionId")
            // isMusicActive == true treats a null audioManager as not playing.
            binding.visualizerBar.setPlaying(audioManager?.isMusicActive == true)
            // The visualizer reads the mixed output, so it starts only with RECORD_AUDIO granted.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
                // Without the permission, the session id goes to askRecordPermission and no
                // visualizer is started here.
                binding.visualizerBar.initVisualizer(sessionId)
            else askRecordPermission(sessionId)
        }
    }

private fun VolumeFragment.onVolumeChanged(volume: Int) {
        // Values of -1 and lower are skipped. So are values that arrive before isViewReady is
        // true, so an early stored level is dropped rather than kept for later.
        if (isViewReady && volume > -1) {
            updateVolumeDisplay(volume)
        }
    }

/**
 * The Volume tab's flow handler (StartObserversCoroutine's collectors): mode 0 takes the stored
 * theme, 1 the player's audio session, 2 the stored preset level, others the editing switch.
 */
class VolumeThemeHandler(private val fragment: VolumeFragment, private val mode: Int) : FlowCollector<Any?> {
    /**
     * Each cast assumes the flow for this mode emits that type. A null or a value of another type
     * makes the cast throw out of emit, and so out of the collector's flow.
     */
    override suspend fun emit(value: Any?) {
        // Modes 3 and up, and negative modes, all fall to the Boolean branch.
        when (mode) {
            0 -> fragment.updateUiWithTheme(value as Int)
            1 -> fragment.onAudioSessionChanged(value as Int)
            2 -> fragment.onVolumeChanged(value as Int)
            else -> fragment.onEnabledStateChanged(value as Boolean)
        }
    }
}

/** MainViewModelCollector's name for the theme's handler (mode 0). */
typealias SourcePlayingObserver = VolumeThemeHandler
