package app.equalizer.ui

import android.view.View

/**
 * Mode 0 turns the toggle off; every other mode turns it on. Both then dismiss the dialog.
 */
class ToggleClickListener(private val owner: ToggleDialog, private val mode: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        owner.onToggle(false)
        owner.dismiss()
      }

      else -> {
        owner.onToggle(true)
        owner.dismiss()
      }
    }
  }
}
