// Stand-in for profileinstaller's R8-merged context lambda: kind 0 is ProfileInstallerInitializer's
// writeInBackground (private there), which writes the baseline profile off the main thread.
package profile

import android.content.Context
import androidx.profileinstaller.ProfileInstaller

class DelayedContextTask(private val context: Context?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0 && context != null) {
            Thread { ProfileInstaller.writeProfile(context) }.start()
        }
    }
}
