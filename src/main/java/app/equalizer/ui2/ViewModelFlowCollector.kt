/*
 * Writes each remaining-time emission, divided by 60000 to give minutes, into the title text view.
 */
package app.equalizer.ui2

suspend fun SleepTimerFragment.collectViewModelFlow() {
        sleepTimerViewModel.remainingTime.collect { dueTime ->
            val minutes = (dueTime / 60000).toString()
            itemTitleTextView.text = minutes
        }
    }
