/*
 * Any button press on the dialog sets the static flag i_2.g to true, regardless of which button
 * was pressed.
 */
package app.mediation.ui;

import android.content.DialogInterface;

import com.google.android.ads.mediationtestsuite.utils.i_2;

public final class EnableFlagClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    i_2.g = true;
  }
}
