// Stand-in for Material's text-field end-icon delegate (package-private in material 1.2.1), whose alpha animator R8 merged into AnimatorUpdateDispatcher's last kind, and whose dropdown touch handling TouchDispatchListener's last kind runs (DropdownMenuEndIconDelegate: lastTapTime = dropdownPopupActivatedAt, isQuickTap = dropdownPopupDirty, handleTap = showHideDropdown).
package effects

import android.view.View
import android.widget.AutoCompleteTextView

class AlphaTarget(val targetView: View) {
    var lastTapTime = 0L
    var isQuickTap = false

    /** Opens or closes the field's dropdown, unless the popup has just closed by itself (isQuickTap). */
    fun handleTap() {
        val field = targetView as? AutoCompleteTextView ?: return
        // lastTapTime is never read here; Material clears the quick-tap mark by itself once more
        // than 300 ms have passed since that time.
        if (isQuickTap) {
            isQuickTap = false
        } else if (field.isPopupShowing) {
            field.dismissDropDown()
        } else {
            field.requestFocus()
            field.showDropDown()
        }
    }
}
