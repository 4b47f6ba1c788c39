/*
 * Handles the two buttons of an AddPlaylistDialog: id 0 reports a cancel, and any other id checks
 * the typed name and reports it. In both cases onResult is called before the keyboard is hidden
 * and the dialog is dismissed.
 */
package app.equalizer.ui

import android.view.View
import com.elmeza.volume.booter.equalizer.R
import app.binding.DialogEditBinding
import app.ui.UiHelper

/**
 * Cancel (id 0) and confirm buttons of [AddPlaylistDialog].
 */
class DialogClickListener(
    val dialog: AddPlaylistDialog,
    val binding: DialogEditBinding,
    val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                // A cancel reports false with an empty string.
                dialog.onResult?.invoke(false, "")
                dialog.context?.let { ctx ->
                    UiHelper.hideKeyboard(ctx, binding.editName)
                }
                dialog.dismissInternal(false, false)
            }

            else -> {
                // A blank or whitespace-only name only shows a toast and leaves the dialog open.
                // Otherwise the trimmed text is sent, so "  Rock " becomes "Rock".
                if (dialog.binding.editName.text?.toString()?.trim()?.isEmpty() == true) {
                    dialog.activity?.let {
                        UiHelper.toast(it, dialog.getString(R.string.notify_add_name_empty))
                    }
                } else {
                    dialog.onResult?.invoke(
                        true,
                        dialog.binding.editName.text.toString().trim()
                    )
                    dialog.context?.let { ctx ->
                        UiHelper.hideKeyboard(ctx, binding.editName)
                    }
                    dialog.dismissInternal(false, false)
                }
            }
        }
    }
}
