/*
 * When the main activity is in the foreground and seek-bar sync is enabled, it sets the seek bar's
 * max and current progress from the level controller. It then collects a level flow and forwards
 * each value through MainSeekBarProgressJob. Both conditions are checked once, when run starts.
 */
package app.callbacks

import androidx.appcompat.widget.AppCompatSeekBar
import com.elmeza.volume.booter.equalizer.ui.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest

public class MainSeekBarSyncJob(private val activity: MainActivity) {
    public suspend fun run() {
        if (activity.isInForeground) {
            if (activity.mainViewModel().isSeekBarSyncEnabled) {
                (activity.binding.n as AppCompatSeekBar).max = activity.mainViewModel().levelController().maxLevel
                (activity.binding.n as AppCompatSeekBar).progress = activity.mainViewModel().levelController().currentLevel()
                // Whatever values the flow yields are emitted by PollingCollector into this flow's
                // collector.
                val levelFlow = kotlinx.coroutines.flow.flow<Int> { PollingCollector(activity, this) }
                val progressJob = MainSeekBarProgressJob(activity)
                // collectLatest cancels the handler for an older value when a newer one arrives,
                // and run suspends until the flow completes.
                levelFlow.collectLatest { progressJob.invoke(it) }
            }
        }
    }
}
