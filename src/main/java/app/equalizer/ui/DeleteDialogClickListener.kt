/*
 * Turns a tap on one of the delete dialog's labels into its outcome: onConfirm only ever receives
 * true, only from the confirming label, and always before the dialog closes.
 */
package app.equalizer.ui

import android.view.View

/**
 * The delete dialog's two labels: kind 0 cancels, any other kind confirms the delete.
 */
class DeleteDialogClickListener(private val dialog: DeleteConfirmDialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> {
                dialog.onConfirm(true)
                dialog.dismiss()
            }
        }
    }
}
