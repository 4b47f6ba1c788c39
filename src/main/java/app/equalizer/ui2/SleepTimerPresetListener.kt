/*
 * Handles clicks on the sleep timer screen. A preset click loads a fixed duration into the hour,
 * minute and second pickers and highlights it. The start action cancels any running timer,
 * highlights the preset matching the pickers and turns them into an absolute end time for the view
 * model timer. Preset clicks start nothing; a timer starts only when the start action reads the
 * pickers back.
 */
package app.equalizer.ui2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentSleepTimerBinding
import app.equalizer.startTimerBlock
import app.ui.showToast
import com.elmeza.volume.booter.equalizer.R
import java.util.concurrent.TimeUnit

// Presets 0-3 fill the pickers with a fixed time; any other value starts the timer from the pickers
class SleepTimerPresetListener(
    private val binding: FragmentSleepTimerBinding,
    private val fragment: SleepTimerFragment,
    private val preset: Int,
) : (View) -> Unit {

    /**
     * Fixes preset 4, so listeners built this way always take the start branch.
     */
    constructor(fragment: SleepTimerFragment, binding: FragmentSleepTimerBinding) : this(binding, fragment, 4)

    override fun invoke(view: View) {
        when (preset) {
            0 -> {
                binding.minutePicker.value = 15
                binding.hourPicker.value = 0
                binding.secondPicker.value = 0

                fragment.highlightOption(0)
            }
            1 -> {
                binding.minutePicker.value = 30
                binding.hourPicker.value = 0
                binding.secondPicker.value = 0

                fragment.highlightOption(1)
            }
            2 -> {
                binding.minutePicker.value = 45
                binding.hourPicker.value = 0
                binding.secondPicker.value = 0

                fragment.highlightOption(2)
            }
            3 -> {
                binding.minutePicker.value = 0
                binding.hourPicker.value = 1
                binding.secondPicker.value = 0

                fragment.highlightOption(3)
            }
            else -> {
                // A running timer is cancelled before the pickers are read, even when they then
                // read zero.
                if (fragment.timerActive) {
                    fragment.getSleepTimerViewModel().cancelTimer()
                }
                val hour = binding.hourPicker.value
                val minute = binding.minutePicker.value
                val second = binding.secondPicker.value

                // The matching preset is highlighted only on an exact match, so 0:30:00 lights
                // option 1 and 0:30:05 passes -1.
                if (hour == 0 && minute == 15 && second == 0) {
                    fragment.highlightOption(0)
                }else if (hour == 0 && minute == 30 && second == 0) {
                    fragment.highlightOption(1)
                }else if (hour == 0 && minute == 45 && second == 0) {
                    fragment.highlightOption(2)
                }else if (hour == 1 && minute == 0 && second == 0) {
                    fragment.highlightOption(3)
                }else{
                    fragment.highlightOption(-1)
                }

                // Calculate total time in seconds
                val totalSeconds = hour * 3600 + minute * 60 + second
                val currentTimeMillis: Long = System.currentTimeMillis()
                val hours: Long = TimeUnit.SECONDS.toHours(totalSeconds.toLong())
                // The end time is absolute wall-clock time: 1:30:00 gives 5400 seconds, so now
                // plus 5,400,000 ms.
                val endTimeMillis: Long = 1000 * totalSeconds.toLong() + currentTimeMillis
                // The % 60 changes only hour counts of 60 or more, so 1:30:00 yields 1 hour and 30
                // minutes.
                val remainingHours: Long = hours % 60
                val minutes: Long = TimeUnit.SECONDS.toMinutes(totalSeconds.toLong()) % 60
                // Converting SECONDS to seconds returns the same value, so this is totalSeconds %
                // 60.
                val remainingSeconds: Long =
                    TimeUnit.SECONDS.toSeconds(totalSeconds.toLong()) % 60

                val hoursText =
                    if (remainingHours != 0L)
                        String.format("%02d hours ", remainingHours)
                    else ""
                val minutesText =
                    if (minutes != 0L)
                        String.format("%02d minutes ", minutes)
                    else ""
                val secondsText =
                    if (remainingSeconds != 0L)
                        String.format("%02d seconds", remainingSeconds)
                    else ""
                // All three texts are empty only when totalSeconds is 0, so this toast and the -1
                // branch below fire together.
                if (hoursText.isEmpty() && minutesText.isEmpty() && secondsText.isEmpty()) {
                    // Warn that no time has been set
                    fragment.activity?.showToast(fragment.getString(R.string.cannot_time))
                }
                // A zero duration takes the else branch, so the time layout is not made visible.
                if (totalSeconds != 0) {
                    // Start the timer with its end time
                    fragment.getSleepTimerViewModel().startTimerBlock(endTimeMillis)
                    // Show the timer layout
                    (fragment.binding.layoutShowTime as ConstraintLayout).visibility = View.VISIBLE
                } else {
                    // No time set: pass -1 instead of an end time
                    fragment.getSleepTimerViewModel().startTimerBlock(-1L)
                }
            }
        }
    }
}
