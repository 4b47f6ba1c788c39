/*
 * Turns the musicCategory LiveData into a flow and hands each value to a MainCallback built with
 * 4.
 */
package app.callbacks

import androidx.lifecycle.asFlow
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

suspend fun MainActivity.collectSavedOption(): Unit {
    sourcePlayingViewModel().musicCategory.asFlow().collect(MainCallback(this, 4))
}
