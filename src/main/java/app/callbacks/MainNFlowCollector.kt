package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

/**
 * MainCallback gets code 4 here; the other MainActivity collectors pass 5, 6 and 7.
 */
suspend fun MainActivity.collectSavedOption(): Unit {
    mainViewModel().savedOption.collect(MainCallback(this, 4))
}
