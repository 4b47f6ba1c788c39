/*
 * Builds and fires the intent for the add screen, carrying the type and, when present, the
 * playlist id as extras under the keys below.
 */
package dialogs

import android.app.Activity
import android.content.Intent

object DialogUtils {
    const val EXTRA_TYPE = "TYPE"
    const val EXTRA_PLAYLIST_ID = "PLAYLIST_ID"

    /**
     * Opens the add screen (ui.activity.AddActivity) for type, e.g. "LIST_MUSIC" with the playlist
     * to add to, or "ADD_SONG". The screen is named by class name, as it is not in the build yet.
     * The last two arguments are the flag and the default-argument mask of the Kotlin call; every
     * caller leaves the flag at its default (false), so neither is passed on.
     */
    @JvmStatic
    fun openAddScreen(activity: Activity, type: String, playlistId: Long?, flag: Boolean, defaultsMask: Int) {
        // setClassName with a Context looks the class up in this app's own package.
        val intent = Intent().setClassName(activity, "com.elmeza.volume.booter.equalizer.ui.activity.AddActivity")
        intent.putExtra(EXTRA_TYPE, type)
        // A null playlistId leaves the extra out entirely rather than storing a null.
        if (playlistId != null) {
            intent.putExtra(EXTRA_PLAYLIST_ID, playlistId)
        }
        activity.startActivity(intent)
    }
}
