/*
 * Turns flow emissions into sound effect screen updates. An action 0 instance caches a numeric
 * sound mode on the fragment. Any other instance takes a power flag, saves it in preferences and
 * restyles the power controls for the cached mode. Both kinds share the fragment's soundMode
 * field, so the mode must arrive before the power value for the intended style to be chosen. A
 * power value that comes first is drawn with whatever mode the fragment already holds. View
 * changes run only while the fragment has a context, but the preference write and the speaker
 * image refresh happen either way.
 */
package app.equalizer.ui2

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.elmeza.volume.booter.equalizer.R
import kotlinx.coroutines.flow.FlowCollector

// Action 0 stores the sound mode; any other action applies the power state to the views
class PowerThemeCollector(
    private val fragment: SoundEffectFragment,
    private val action: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (action) {
            0 -> {
                // Any Number is accepted and truncated by toInt, so 2.9 becomes mode 2; a null or
                // non-number emission throws on the cast.
                fragment.soundMode = (value as Number).toInt()
            }

            else -> {
                // The cast has no null check, so a null or non-Boolean emission throws here before
                // anything is saved.
                val isPowerOn = value as Boolean
                // The flag is saved before the context check, so it is stored even when the
                // fragment is detached and no view is touched.
                fragment.preferenceHelper.setPowerOn(isPowerOn)
                // context is null once the fragment is detached, and then the whole view update
                // below is skipped.
                fragment.context?.let {
                    val binding = fragment.binding
                    binding.swOnOff.isChecked = isPowerOn
                    // Modes 0 to 5 only swap the power icon between a mode-coloured on image and
                    // the shared off image. Modes 6 to 10 hide that icon and restyle the root
                    // background and other views instead. A mode outside 0 to 10 changes nothing
                    // beyond the switch state set above.
                    when (fragment.soundMode) {
                        0 -> {
                            binding.imgPowerState.setImageResource(
                                if (isPowerOn) R.drawable.ic_turn_on_eq_green else R.drawable.ic_turn_off_eq
                            )
                        }

                        1 -> {
                            binding.imgPowerState.setImageResource(
                                if (isPowerOn) R.drawable.ic_turn_on_eq_orange else R.drawable.ic_turn_off_eq
                            )
                        }

                        2 -> {
                            binding.imgPowerState.setImageResource(
                                if (isPowerOn) R.drawable.ic_turn_on_eq_blue else R.drawable.ic_turn_off_eq
                            )
                        }

                        3 -> {
                            binding.imgPowerState.setImageResource(
                                if (isPowerOn) R.drawable.ic_turn_on_eq_light_purple else R.drawable.ic_turn_off_eq
                            )
                        }

                        4 -> {
                            binding.imgPowerState.setImageResource(
                                if (isPowerOn) R.drawable.ic_turn_on_eq_yellow else R.drawable.ic_turn_off_eq
                            )
                        }

                        5 -> {
                            binding.imgPowerState.setImageResource(
                                if (isPowerOn) R.drawable.ic_turn_on_eq_dark_violet else R.drawable.ic_turn_off_eq
                            )
                        }

                        6 -> {
                            // Mode 6 shows the switch but sets no track or thumb, so the switch
                            // keeps whichever drawables an earlier mode gave it.
                            binding.a().background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_black)
                            binding.imgPowerState.isVisible = false
                            binding.swOnOff.isVisible = true
                        }

                        7 -> {
                            binding.a().background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_white)
                            binding.imgPowerState.isVisible = false
                            binding.swOnOff.isVisible = true

                            binding.swOnOff.trackDrawable =
                                ContextCompat.getDrawable(it, R.drawable.custom_track_white_gradient)
                            binding.swOnOff.thumbDrawable =
                                ContextCompat.getDrawable(it, R.drawable.custom_thumb_white)
                            binding.imgBg3D.setImageResource(R.drawable.bg_3d_white)
                            binding.imgBg8D.setImageResource(R.drawable.bg_editing_3d_gray)
                        }

                        8 -> {
                            binding.a().background = ContextCompat.getDrawable(it, R.drawable.bg_brick)
                            binding.imgPowerState.isVisible = false
                            // The flag is read back from preferences after the write above, so
                            // power on shows imgOff and hides imgOn. Power off does the reverse;
                            // this mode leaves the switch visibility unchanged.
                            binding.imgOff.isVisible = fragment.preferenceHelper.isPowerOn()
                            binding.imgOn.isVisible = !fragment.preferenceHelper.isPowerOn()

                            // Modes 8 and 9 hide imgBg3D, while the other modes only set its image
                            // and leave its visibility unchanged.
                            binding.imgBg3D.isVisible = false
                            binding.imgBg8D.setImageResource(R.drawable.bg_editing_3d_gray)
                        }

                        9 -> {
                            binding.a().background = ContextCompat.getDrawable(it, R.drawable.bg_gradient_purple)
                            binding.imgPowerState.isVisible = false

                            binding.swOnOff.isVisible = true

                            binding.swOnOff.trackDrawable =
                                ContextCompat.getDrawable(it, R.drawable.custom_track_yellow_gradient)
                            binding.swOnOff.thumbDrawable =
                                ContextCompat.getDrawable(it, R.drawable.custom_thumb_yellow_gradient)

                            binding.imgBg3D.isVisible = false
                            binding.imgBg8D.setImageResource(R.drawable.bg_editing_3d_white50)

                        }

                        10 -> {
                            binding.a().background = ContextCompat.getDrawable(it, R.drawable.bg_blue)
                            binding.imgPowerState.isVisible = false

                            binding.swOnOff.isVisible = true

                            binding.swOnOff.trackDrawable =
                                ContextCompat.getDrawable(it, R.drawable.custom_track_blue_gradient)
                            binding.swOnOff.thumbDrawable =
                                ContextCompat.getDrawable(it, R.drawable.ic_switch_thumb_blue)
                            binding.imgBg3D.setImageResource(R.drawable.bg_3d_blue)
                            binding.imgBg8D.setImageResource(R.drawable.bg_editing_3d_white)
                        }
                    }
                }
                // Runs after the mode styling for every non-zero action, even when the context was
                // null.
                fragment.updateSpeakerImages()
            }
        }
    }
}
