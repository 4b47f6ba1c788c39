// Stand-in for appcompat's AlertDialog with its AlertController, as app/mediation/ui/DialogShowListener.java
// reads it: the controller's positive button, found once the dialog has built its views.
package app.concurrent;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class SimpleDialog extends AlertDialog {
    public final Controller controller = new Controller();

    public SimpleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.positiveButton = getButton(BUTTON_POSITIVE);
    }

    public static final class Controller {
        public Button positiveButton;
    }
}
