/*
 * Handles a click on EditEqDialogFragment's buttons by kind: 0 dismisses, 1 clears edSaveEq, 2
 * reports ResetAction with an empty string through onConfirm and then dismisses, and any other
 * value tries a save.
 */
package app.equalizer.ui

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.ui.showToast
import com.elmeza.volume.booter.equalizer.R
import state.ResetAction
import state.SaveAction

// Shared click handler for the edit dialog's buttons; kind selects the action.
class ButtonClickListener(val owner: EditEqDialogFragment, val kind: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		when (kind) {
			0 -> {
				owner.dismiss()
			}
			1 -> {
				(owner.binding.edSaveEq as AppCompatEditText).text?.clear()
			}
			2 -> {
				owner.onConfirm?.invoke(ResetAction, "")
				owner.dismiss()
			}
			else -> {
				// Only zero-length text is rejected here; text of spaces passes and is trimmed to
				// an empty name.
				if (TextUtils.isEmpty((owner.binding.edSaveEq as AppCompatEditText).text)) {
					owner.activity?.let { it.showToast(owner.getString(R.string.notify_add_name_empty)) }
				} else {
					owner.onConfirm?.invoke(SaveAction, (owner.binding.edSaveEq as AppCompatEditText).text.toString().trim())
					owner.dismiss()
				}
			}
		}
	}
}
