package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.widget2.LocalDataRepository
import app.equalizer.StartSleepTimer
import app.equalizer.StopSleepTimer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class SleepTimerViewModel(@JvmField val repository: LocalDataRepository) : ViewModel() {
    /**
     * Starts at -1, before any time is set.
     */
    @JvmField val remainingState = MutableStateFlow(-1L)
    val remaining = remainingState
    /** The remaining time as collectViewModelFlow reads it. */
    val remainingTime get() = remaining
    /**
     * A pool of one thread, so scheduled tasks run one at a time.
     */
    @JvmField var timerExecutor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    fun startTimer() {
        viewModelScope.launch(Dispatchers.IO) { runSleepTimer() }
    }

    /** The remaining seconds the screen shows: -1 before any timer, 0 once it has ended or stopped. */
    val getTimeRemaining: StateFlow<Long>
        get() = remaining

    /** When the timer that startTimer() starts ends, in wall-clock millis. */
    private var pendingEndTime = -1L

    /**
     * Starts a timer of durationMs from now: the end time is stored (AppPreferences "TIMER_SLEEP",
     * where the service's TimerSleep stops the music) and the countdown ticks every second.
     */
    fun startTimer(durationMs: Long) {
        pendingEndTime = System.currentTimeMillis() + durationMs
        startTimer()
    }

    private suspend fun runSleepTimer() = coroutineScope {
        (StartSleepTimer(this@SleepTimerViewModel, pendingEndTime, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    /** Shows 0 and ends the countdown (StopSleepTimer). */
    /** Starts a timer of [durationMs] again (the main screen's controller). */
    fun setTimer(durationMs: Int) = startTimer(durationMs.toLong())

    /** Ends the countdown once it reached 0 (now-playing's SleepTimerStateCollector). */
    fun resetTimer() = stopTimer()

    /** Turns a running timer off (the timer screen's turn-off dialog): no end time is stored (-1) and the countdown stops. */
    fun cancelTimer() {
        viewModelScope.launch(Dispatchers.IO) {
            (StartSleepTimer(this@SleepTimerViewModel, -1L, null) as suspend CoroutineScope.() -> Unit)(this)
        }
        stopTimer()
    }

    fun stopTimer() {
        viewModelScope.launch(Dispatchers.IO) {
            (StopSleepTimer(this@SleepTimerViewModel, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
