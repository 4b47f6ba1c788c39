// Stand-in for Material's clear-text end-icon delegate (package-private in the library), whose click R8 merged into com.applovin.impl.a.a.c_2 kind 18.
package textinput;

import android.view.View;
import android.widget.EditText;

public class ClearTextIcon {
    public EditText editText;
    public View iconView;

    /** Shows the icon only while the field holds text. */
    public void updateState() {
        if (iconView != null) {
            boolean empty = editText == null || editText.getText() == null || editText.getText().length() == 0;
            // Ignores focus, which Material also needs: it hides the icon unless the field or icon
            // has focus.
            iconView.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
