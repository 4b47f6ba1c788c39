/*
 * Routes a DeleteConfirmDialog button tap: type 0 reports false through onConfirm, any other type
 * reports true, and both then dismiss the dialog.
 */
package app.equalizer.ui

import android.view.View

class ClickListener(private val target: DeleteConfirmDialog, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> target.run {
                onConfirm.invoke(false)
                dismiss()
            }
            else -> target.run {
                onConfirm.invoke(true)
                dismiss()
            }
        }
    }
}
