/*
 * Picks the runtime permission a screen asks for, by media kind and API level, and passes it to
 * the screen's launcher; it also returns the coroutine scope of a view model or lifecycle owner.
 */
package q9

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

/** The permission requests the screens start through their launchers. */
object LifecycleScopeRef {
    /** Asks for the storage permission; the launcher's callback gets the answer. */
    fun launch(launcher: ActivityResultLauncher<String>) {
        // Used directly and as the fallback below API 33, where this one permission covers both
        // audio and video.
        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** Audio: READ_MEDIA_AUDIO from Android 13, the storage permission before. */
    fun requestAudioPermission(launcher: ActivityResultLauncher<String>) {
        // On API 34, for example, this launches READ_MEDIA_AUDIO; on API 32 it falls back to
        // launch.
        if (Build.VERSION.SDK_INT >= 33) launcher.launch(Manifest.permission.READ_MEDIA_AUDIO) else launch(launcher)
    }

    /** Video: READ_MEDIA_VIDEO from Android 13, the storage permission before. */
    fun requestVideoPermission(launcher: ActivityResultLauncher<String>) {
        if (Build.VERSION.SDK_INT >= 33) launcher.launch(Manifest.permission.READ_MEDIA_VIDEO) else launch(launcher)
    }

    /** The view model's scope (viewModelScope). */
    fun scopeOf(viewModel: ViewModel) = viewModel.viewModelScope

    /** The activity's or fragment's scope (lifecycleScope). */
    fun scopeOf(owner: LifecycleOwner) = owner.lifecycleScope
}
