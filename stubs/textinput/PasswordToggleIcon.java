// Stand-in for Material's password-toggle end-icon delegate (package-private in the library), whose click R8 merged into com.applovin.impl.a.a.c_2's last kind.
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

public class PasswordToggleIcon {
    public EditText editText;
    public View iconView;

    /** The icon is selected while the password is shown as plain text. */
    public void updateState() {
        if (iconView != null && editText != null) {
            iconView.setSelected(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
