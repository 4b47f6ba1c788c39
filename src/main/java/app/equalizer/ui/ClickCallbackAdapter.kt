/*
 * Forwards a view click to confirmDialog.onConfirm, passing true when mode is 0 and false for any
 * other mode.
 */
package app.equalizer.ui

import android.view.View

class ClickCallbackAdapter(
    private val confirmDialog: ConfirmDialog,
    private val mode: Int,
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            0 -> confirmDialog.onConfirm.invoke(true)
            else -> confirmDialog.onConfirm.invoke(false)
        }
    }
}
