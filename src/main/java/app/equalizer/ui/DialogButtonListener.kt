package app.equalizer.ui

import android.view.View

/**
 * OnClickListener for the dialog buttons. Different behavior based on action type.
 *
 * @param action: type of action (0 = cancel, otherwise confirm)
 */
internal class DialogButtonListener(
    private val dialog: RecordPermissionDialogFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        RecordPermissionDialogFragment.DEFAULT_FLAGS

        // Both branches close the dialog the same way after the callback runs; only the value
        // passed to resultCallback differs.
        when (action) {
            0 -> {
                dialog.resultCallback(false)
                dialog.close(false, false)
            }
            else -> {
                dialog.resultCallback(true)
                dialog.close(false, false)
            }
        }
    }
}
