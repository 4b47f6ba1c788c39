/*
 * When the dialog appears, its positive button is disabled and the checkbox is given a
 * ConfirmCheckListener bound to that dialog, so confirming depends on the checkbox. The cast
 * requires the dialog to be a SimpleDialog.
 */
package app.mediation.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;

import app.concurrent.SimpleDialog;

import toggle.ConfirmCheckListener;

public final class DialogShowListener implements DialogInterface.OnShowListener {
  public final CheckBox checkBox;

  public DialogShowListener(CheckBox checkBox) {
    this.checkBox = checkBox;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    SimpleDialog dialog = (SimpleDialog) dialogInterface;
    dialog.controller.positiveButton.setEnabled(false);
    ConfirmCheckListener task = new ConfirmCheckListener(dialog);
    checkBox.setOnCheckedChangeListener(task);
  }
}
