package callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The music source screen's tab labels and the answer to its activity launcher.
 */
class SourcePlayingCallback(private val activity: SourcePlayingActivity) :
    ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy {

    /** The code reads nothing from the result of a screen started through activityLauncher. */
    override fun onActivityResult(result: ActivityResult) {}

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tab 0 is labelled partner and every other position music.
        tab.text = activity.getString(if (position == 0) R.string.partner else R.string.music)
    }
}
