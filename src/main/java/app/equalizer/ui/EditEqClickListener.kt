/*
 * Handles the buttons of an EditNameDialogFragment, chosen by kind. 0 clears the name field, 1
 * cancels, and any other value confirms the typed name. Cancel and confirm both call onConfirm,
 * hide the keyboard and then dismiss, in that order.
 */
package app.equalizer.ui

import android.text.TextUtils
import android.view.View
import app.ui.hideKeyboard
import app.ui.showToast
import com.elmeza.volume.booter.equalizer.R

class EditEqClickListener(
    private val dialog: EditNameDialogFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind)
        {
            0 -> {
                dialog.binding.editText.text?.clear()
            }

            1 -> {
                // Cancel reports false with an empty name.
                dialog.onConfirm?.invoke(false, "")
                dialog.context?.let { ctx ->
                    ctx.hideKeyboard(dialog.binding.editText)
                }
                dialog.dismiss()
            }

            else -> {
                // Null or zero-length text keeps the dialog open and shows a toast.
                // Whitespace-only text counts as a name.
                if (TextUtils.isEmpty(dialog.binding.editText.text)) {
                    dialog.activity?.showToast(dialog.getString(R.string.notify_add_name_empty))
                } else {
                    dialog.onConfirm?.invoke(true, dialog.binding.editText.text.toString())
                    dialog.context?.let { ctx ->
                        ctx.hideKeyboard(dialog.binding.editText)
                    }
                    dialog.dismiss()
                }
            }
        }
    }
}
