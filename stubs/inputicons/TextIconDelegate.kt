// Stand-ins for Material's text-field end-icon delegates (R8 names), as TaskDispatcher kinds 12 and 13
// call them; the app's text fields use none.
package inputicons

import android.widget.AutoCompleteTextView

interface TextIconDelegate {
    fun animateIcon(animate: Boolean)
}

abstract class AlphaTarget(@JvmField val autoCompleteView: AutoCompleteTextView) {
    @JvmField var popupShowing = false

    abstract fun updatePopupState(showing: Boolean)
}
