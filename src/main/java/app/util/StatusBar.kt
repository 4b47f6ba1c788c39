/*
 * Switches the window's status-bar icons to their dark form, so they stay visible on a light
 * background.
 */
package app.util

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** Dark status-bar icons for the light theme (7), as BaseActivity.setLightStatusBar does for its screens. */
fun setLightStatusBar(window: Window, view: View) {
    WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = true
}
