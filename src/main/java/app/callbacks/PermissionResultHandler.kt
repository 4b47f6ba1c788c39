/*
 * Serves SourcePlayingActivity both as the permission request callback and as the tab labeller for
 * its TabLayoutMediator. A grant runs the granted action that pendingAction selects, for values 0
 * to 2. A denial, or any other pendingAction value, does nothing.
 */
package app.callbacks

import androidx.activity.result.ActivityResultCallback
import com.elmeza.volume.booter.equalizer.R
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class PermissionResultHandler(private val activity: SourcePlayingActivity) :
    ActivityResultCallback<Boolean>, TabLayoutMediator.TabConfigurationStrategy {

    override fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            when (activity.pendingAction) {
                0 -> activity.onFirstActionGranted()
                1 -> activity.onSecondActionGranted()
                2 -> activity.onThirdActionGranted()
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Position 0 is labelled partner, and every other position is labelled music.
        tab.text = activity.getString(
            if (position == 0) R.string.partner else R.string.music
        )
    }
}
