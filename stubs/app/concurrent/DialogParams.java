// Stand-in for AppCompat's AlertController.AlertParams (R8-moved into app.concurrent): what an alert
// dialog builder collects before create().
package app.concurrent;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public View view;
    public int viewLayoutResId;
    public boolean cancelable = true;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public DialogParams(Context context) {
        this.context = context;
    }
}
