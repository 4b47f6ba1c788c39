/*
 * Pushes one level value into the main screen's seek bar, dropping the update while the activity
 * is not in the foreground.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatSeekBar
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity

public class MainSeekBarProgressJob(private val activity: MainActivity) {
    public operator fun invoke(progress: Int) {
        if (activity.isInForeground) {
            (activity.binding.n as AppCompatSeekBar).progress = progress
        }
    }
}
