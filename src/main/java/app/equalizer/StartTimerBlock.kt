package app.equalizer

import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel

/**
 * Starts the sleep timer so that it ends at [endTimeMillis] (wall-clock millis, as
 * SleepTimerPresetListener computes it); -1 stores no end time, as cancelTimer does.
 */
fun SleepTimerViewModel.startTimerBlock(endTimeMillis: Long) =
    if (endTimeMillis < 0) cancelTimer() else startTimer(endTimeMillis - System.currentTimeMillis())
