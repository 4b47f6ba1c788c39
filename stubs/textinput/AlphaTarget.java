// Stand-in for Material's dropdown end-icon delegate (package-private in the library), whose icon click R8 merged into com.applovin.impl.a.a.c_2 kind 19.
package textinput;

import android.widget.AutoCompleteTextView;

public class AlphaTarget {
    public AutoCompleteTextView autoCompleteView;

    /** Opens the dropdown when closed, closes it when open. */
    public void onIconClick() {
        if (autoCompleteView == null) {
            return;
        }
        if (autoCompleteView.isPopupShowing()) {
            autoCompleteView.dismissDropDown();
        } else {
            autoCompleteView.showDropDown();
        }
    }
}
