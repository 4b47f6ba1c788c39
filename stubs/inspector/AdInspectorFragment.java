// Stand-in for the Mediation Test Suite's ad inspector dialog (com.google.android.ads:mediation-test-suite,
// not served); close dismisses it.
package inspector;

import androidx.fragment.app.DialogFragment;

public class AdInspectorFragment extends DialogFragment {
    public void close() {
        dismiss();
    }
}
