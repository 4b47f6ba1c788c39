// Stand-in for the Mediation Test Suite's confirm box listener (the suite is not served): the dialog's
// positive button is enabled while the box is checked.
package toggle;

import android.widget.CompoundButton;

import app.concurrent.SimpleDialog;

public final class ConfirmCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final SimpleDialog dialog;

    public ConfirmCheckListener(SimpleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        dialog.controller.positiveButton.setEnabled(isChecked);
    }
}
