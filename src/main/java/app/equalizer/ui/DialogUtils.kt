/*
 * Builds the notify dialogs without showing them; the caller shows the returned fragment.
 */
package app.equalizer.ui

import androidx.core.os.bundleOf

/** The editor's message dialogs. */
object DialogUtils {
    /** A message dialog in the theme, with a "WARNING" or "LOGO" picture and the text as title. */
    @JvmStatic
    fun showDialog(themeId: Int, thumbType: String, title: String?): NotifyDialogFragment =
        NotifyDialogFragment().apply {
            // Fragment arguments survive the fragment being rebuilt, so the theme, picture and
            // title are kept across recreation; a null title is stored as null.
            arguments = bundleOf("THEME_ID" to themeId, "THUMB_TYPE" to thumbType, "TITLE" to title)
        }

    /** MultiLambda's name for [showDialog]. */
    @JvmStatic
    fun createNotifyDialog(themeId: Int, thumbType: String, title: String?) = showDialog(themeId, thumbType, title)
}
