/*
 * Adapts the record-permission dialog so a caller needs to supply only a no-argument action for
 * acceptance.
 */
package app.equalizer.ui

import androidx.core.os.bundleOf

/**
 * The record-permission dialog under the name the ringtone editor calls, showing the given text;
 * [onConfirm] runs when the user accepts, cancel only closes.
 */
class PermissionDialog : RecordPermissionDialogFragment() {
    var onConfirm: () -> Unit = {}

    init {
        // Set in init, so every instance has it. onConfirm is read only when a result arrives, so
        // assigning it after newInstance still takes effect, and a refusal calls nothing.
        resultCallback = { accepted -> if (accepted) onConfirm() }
    }

    companion object {
        @JvmStatic
        fun newInstance(themeId: Int, message: String): PermissionDialog =
            PermissionDialog().apply { arguments = bundleOf("THEME_ID" to themeId, "CONTENT" to message) }
    }
}
