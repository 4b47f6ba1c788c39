/*
 * Turns the sleep timer's end time into a count of seconds for the view model on each run.
 */
package com.applovin.exoplayer2.timer

import com.elmeza.volume.booter.equalizer.vm.SleepTimerViewModel

/**
 * One tick of the sleep timer (StartSleepTimer runs it every second): the whole seconds left until
 * endTime (wall-clock millis) go to the view model's remaining time; at the end it shows 0 and
 * stops the ticking.
 */
class CountdownTask(private val endTime: Long, private val viewModel: SleepTimerViewModel) : Runnable {
    override fun run() {
        // Adding 999 rounds up: 1500 ms left gives 2, and 1 ms left gives 1. So 0 appears only
        // once the end time has passed.
        val secondsLeft = (endTime - System.currentTimeMillis() + 999) / 1000
        if (secondsLeft > 0) {
            viewModel.remainingState.value = secondsLeft
        } else {
            viewModel.remainingState.value = 0L
            // shutdown stops any further ticks from starting, so 0 is the last value posted.
            viewModel.timerExecutor.shutdown()
        }
    }
}
