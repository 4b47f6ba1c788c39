/*
 * Maps a row kind to the SourcePlayingActivity call that opens it, packaged as a no-argument
 * function that the interstitial runs afterward.
 */
package app.equalizer.ui2

import android.content.Intent
import com.elmeza.volume.booter.equalizer.ui.activity.DropboxActivity
import com.elmeza.volume.booter.equalizer.ui.activity.SourcePlayingActivity

/**
 * What a source row of the "music" tab opens once its interstitial is closed: 0 the library's
 * song picker, 1 the Dropbox screen, 2 the Wi-Fi transfer (quota-gated), 3 the video picker; the
 * library, Wi-Fi and video rows first ask to read the files (SourcePlayingActivity.openWithPermission).
 */
class InstalledAppAction(private val fragment: HomeFragment2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Does nothing when the fragment is detached or hosted by another activity, because the
        // calls below exist only on SourcePlayingActivity.
        val activity = fragment.activity as? SourcePlayingActivity ?: return
        when (kind) {
            0 -> activity.openWithPermission(0)
            // Dropbox is the only row that skips the permission request and goes straight to the
            // activity's launcher.
            1 -> activity.activityLauncher.launch(Intent(activity, DropboxActivity::class.java))
            // The kind and the permission request code differ: kind 2 asks with 2, while kind 3
            // (and any other value) falls to else and asks with 1.
            2 -> activity.openWithPermission(2)
            else -> activity.openWithPermission(1)
        }
    }
}
