package q9

import android.Manifest
import androidx.activity.result.ActivityResultLauncher

/** The permission requests the screens start through their launchers. */
object LifecycleScopeRef {
    /** Asks for the storage permission; the launcher's callback gets the answer. */
    fun launch(launcher: ActivityResultLauncher<String>) {
        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}
