package com.elmeza.volume.booter.equalizer.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.widget2.LocalDataRepository
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class SleepTimerViewModel(private val repository: LocalDataRepository) : ViewModel() {
    /**
     * Starts at -1, before any time is set.
     */
    private val remainingState = MutableStateFlow(-1L)
    val remaining = remainingState
    /**
     * A pool of one thread, so scheduled tasks run one at a time.
     */
    private var timerExecutor: ScheduledExecutorService = Executors.newScheduledThreadPool(1)

    fun startTimer() {
        viewModelScope.launch(Dispatchers.IO) { runSleepTimer() }
    }
}
