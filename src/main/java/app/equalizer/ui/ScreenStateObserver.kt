/*
 * Collects one kind of flow value for an editing bottom-sheet fragment and turns it into changes
 * on that fragment's views, fields and media player. The fixed caseIndex picks both how emit casts
 * each value and which branch of update3dState, bindEqualizer or setLoudnessGain handles it. All
 * state lives on the owner: selectedTab, isEnabled, isUpdating, loudnessEnhancer and hapticMode
 * are read and written here. In the editing-toggle path, isUpdating is read before it is reset to
 * false, so only the change that follows a set isUpdating reaches the main view model.
 */
package app.equalizer.ui

import android.media.audiofx.LoudnessEnhancer
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.data.model.entity.Equalizer
import com.elmeza.volume.booter.equalizer.data.model.reponse.MusicPlayingSpeed
import com.elmeza.volume.booter.equalizer.ui.custom.EditingSeekBarView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import state.DoubleSpeed
import state.FastSpeed
import state.NormalSpeed
import state.SlowSpeed

/**
 * Each instance handles only one kind of value. A value whose type does not fit the cast for its
 * caseIndex fails in emit before any handler runs.
 */
class ScreenStateObserver(private val owner: EditingSheetFragment, private val caseIndex: Int) : FlowCollector<Any?> {
  /**
   * l is the new on/off flag. Index 0 acts only on true, 1 restyles the 3D thumb and both seek
   * bars, and 2 restyles the 3D image. Every other index, which is 4 when called from emit,
   * switches the whole editing screen.
   */
  suspend fun update3dState(l: Boolean) {
    when (caseIndex) {
      0 -> {
        if (l) {
          val dialog = owner.dialog
          if (dialog is BottomSheetDialog) {
            dialog.behavior.isHideable
          }

          owner.updateState(false, false)
        }
      }

      1 -> {
        val x = owner.binding
        val context = owner.context
        val virtualizerSeekBar = x.seekBarVirtualizer
        val bassSeekBar = x.seekBarBass
        if (context != null) {
          val thumbImage = x.thumbImage
          if (l) {
            // The editing state is saved on the IO dispatcher inside the view model's scope, and
            // only when owner.isUpdating is false.
            if (!owner.isUpdating) {
              val model = owner.getEditingViewModel()
              model.viewModelScope.launch(kotlinx.coroutines.Dispatchers.IO) { model.saveEditingState(true) }
            }

            // Themes 1, 9, 7 and the else branch swap the drawable, while 2/10, 3, 4 and 5 only
            // tint the current one. Only theme 7 also changes the seek bar thumbs.
            when (owner.themeId) {
              1 -> thumbImage.setImageResource(R.drawable.bg_thumb_orange)

              9 -> thumbImage.setImageResource(R.drawable.bg_thumb_purple)

              7 -> {
                thumbImage.setImageResource(R.drawable.ic_3d_gradient)
                (bassSeekBar as EditingSeekBarView).setThumb(R.drawable.ic_thumb_editing_bass_white)
                (virtualizerSeekBar as EditingSeekBarView).setThumb(R.drawable.ic_thumb_editing_virtualizer_white)
              }

              2, 10 -> thumbImage.setColorFilter(ContextCompat.getColor(context, R.color.blue10A1DB))

              3 -> thumbImage.setColorFilter(ContextCompat.getColor(context, R.color.purple8960FF))

              4 -> thumbImage.setColorFilter(ContextCompat.getColor(context, R.color.yellowFFC245))

              5 -> thumbImage.setColorFilter(ContextCompat.getColor(context, R.color.purpleFA02FF))

              else -> thumbImage.setImageResource(R.drawable.bg_thumb_green)
            }
          } else thumbImage.setImageResource(R.drawable.bg_3d_off)
        }

        (bassSeekBar as EditingSeekBarView).apply {
          // This thumb update and the virtualizer one below run even when context is null, and
          // they choose the drawable from l alone.
          setThumb(
            if (l) R.drawable.ic_thumb_editing_bass
            else R.drawable.ic_thumb_editing_bass_white
          )
        }

        (virtualizerSeekBar as EditingSeekBarView).apply {
          setThumb(
            if (l) R.drawable.ic_thumb_editing_virtualizer
            else R.drawable.ic_thumb_editing_virtualizer_white
          )
        }

        // update color
        bassSeekBar.applyTheme(owner.themeId)
        virtualizerSeekBar.applyTheme(owner.themeId)
        // currentColor and active are set together for each bar, then invalidate() makes it redraw
        // with them.
        bassSeekBar.currentColor = if (l) bassSeekBar.activeColor else bassSeekBar.inactiveColor
        bassSeekBar.active = l
        bassSeekBar.invalidate()
        virtualizerSeekBar.currentColor = if (l) virtualizerSeekBar.activeColor else virtualizerSeekBar.inactiveColor
        virtualizerSeekBar.active = l
        virtualizerSeekBar.invalidate()
      }

      2 -> {
        val x = owner.binding
        val context = owner.context
        if (context != null) {
          val image3d = x.image3d
          if (l) {
            // Same theme mapping as the thumb, except theme 7 has no branch of its own here and
            // falls to the green drawable.
            when (owner.themeId) {
              1 -> image3d.setImageResource(R.drawable.bg_3d_orange)
              9 -> image3d.setImageResource(R.drawable.bg_3d_purple)
              2, 10 -> image3d.setColorFilter(ContextCompat.getColor(context, R.color.blue10A1DB))

              3 -> image3d.setColorFilter(ContextCompat.getColor(context, R.color.purple8960FF))

              4 -> image3d.setColorFilter(ContextCompat.getColor(context, R.color.yellowFFC245))

              5 -> image3d.setColorFilter(ContextCompat.getColor(context, R.color.purpleFA02FF))

              else -> image3d.setImageResource(R.drawable.bg_thumb_green)
            }
          } else image3d.setImageResource(R.drawable.bg_3d_off)
        }

        println("Đã vào đây rồi: observe3dState $l")
      }

      else -> {
        // isEnabled is stored first because the overlay visibility below reads it back, so the
        // overlay is shown exactly when editing is off.
        owner.isEnabled = l
        owner.binding.apply {
          if (l) {
            // The image copies whatever drawable animationView currently holds; a null
            // animationView yields a null drawable.
            imgEditing.setImageDrawable(owner.animationView?.drawable)
            // The main view model is switched only while isUpdating is true, and isUpdating is
            // cleared at the end of this branch.
            if (owner.isUpdating) {
              owner.getMainViewModel().apply {
                setEnabled(true)
                setActive(true)
              }
            }

            // Turning editing on resets the speed to NormalSpeed, which emit's speed branch maps
            // to 1.0f and tab 1.
            owner.getEditingViewModel().setSpeed(NormalSpeed)
          } else {
            imgEditing.setImageResource(R.drawable.ic_editing_off)
            if (owner.isUpdating) {
              owner.getMainViewModel().apply {
                setEnabled(false)
                setActive(false)
              }
            }
          }

          owner.updateItemBackgrounds(owner.selectedTab)
          viewOverlay.visibility = if (owner.isEnabled) View.GONE else View.VISIBLE
          owner.isUpdating = false
        }
      }
    }
  }

  override suspend fun emit(value: Any?) {
    when (caseIndex) {
      5 -> {
        // A null state matches no branch, so neither the player nor the tabs change.
        val state = value as MusicPlayingSpeed?
        // apply the playback speed and highlight the matching tab
        when (state) {
          is SlowSpeed -> {
            // The player speed changes only while the service is bound, but the tab highlight
            // always follows. For example, FastSpeed gives 1.5f and tab 2.
            if (owner.serviceBound) {
              owner.mediaService.player.setSpeed(0.5f)
            }

            owner.selectedTab = 0
            owner.updateItemBackgrounds(0)
          }

          is NormalSpeed -> {
            if (owner.serviceBound) {
              owner.mediaService.player.setSpeed(1.0f)
            }

            owner.selectedTab = 1
            owner.updateItemBackgrounds(1)
          }

          is FastSpeed -> {
            if (owner.serviceBound) {
              owner.mediaService.player.setSpeed(1.5f)
            }

            owner.selectedTab = 2
            owner.updateItemBackgrounds(2)
          }

          is DoubleSpeed -> {
            if (owner.serviceBound) {
              owner.mediaService.player.setSpeed(2.0f)
            }

            owner.selectedTab = 3
            owner.updateItemBackgrounds(3)
          }
        }
      }

      // bindEqualizer branches on caseIndex again, so index 6 binds the label and thumbnail while
      // other indexes show the info panel.
      6 -> bindEqualizer(value as Equalizer?)

      // Index 4 falls to update3dState's else branch, the editing on/off path.
      0, 1, 2, 4 -> update3dState(value as Boolean)
      // Any Number is accepted and truncated, so 2.7 becomes 2.
      3, 7 -> setLoudnessGain((value as Number).toInt())
      else -> bindEqualizer(value as Equalizer?)
    }
  }

  /**
   * A null equalizer is ignored in both branches.
   */
  suspend fun bindEqualizer(it: Equalizer?) {
    when (caseIndex) {
      6 -> {
        if (it != null) {
          owner.binding.apply {
            owner.binding.tvEq.run { text = "EQ: ${it.name}" }
            owner.binding.imgThumbEq.run { setImageResource(it.thumbId) }
          }
        }
      }

      else -> {
        if (it != null) {
          owner.showEqualizerInfo(it)
        }
      }
    }
  }

  /**
   * For index 3 the value is an audio session id; for any other index (7 from emit) it is stored
   * as hapticMode.
   */
  suspend fun setLoudnessGain(it: Int) {
    when (caseIndex) {
      3 -> {
        Log.d("VolumeScreen", "Vào edit $it")
        // Negative ids are skipped, while 0 passes the check.
        if (it > -1) {
          // replace the enhancer with one bound to the new audio session
          try {
            // The old enhancer, if any, is disabled and released before it is replaced.
            if (owner.loudnessEnhancer != null) {
              owner.loudnessEnhancer?.enabled = false
              owner.loudnessEnhancer?.release()
            }

            // A RuntimeException from the constructor is caught and logged rather than propagated
            // to the collecting coroutine.
            owner.loudnessEnhancer = LoudnessEnhancer(it)
          } catch (e: RuntimeException) {
            Log.e("Error", "cannot init loudnessEnhancer because ${e.message}")
          }
        }
      }

      else -> {
        owner.hapticMode = it
      }
    }
  }
}
