/*
 * Hands each recentState value to a MainCallback built with this activity and 5.
 */
package app.callbacks

import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

suspend fun MainActivity.collectRecentState(): Unit {
    mainViewModel().recentState.collect(MainCallback(this, 5))
}
