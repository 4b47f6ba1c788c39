// Stand-in for AppCompat's AlertDialog.Builder (R8-moved into app.concurrent), whose params field
// callers fill in directly: create() builds the dialog from them with AppCompat's real builder.
package app.concurrent;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class FragmentLambda {
    public final DialogParams params;
    private final int theme;

    public FragmentLambda(Context context, int theme) {
        this.params = new DialogParams(context);
        this.theme = theme;
    }

    public FragmentLambda setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        params.negativeText = params.context.getText(textId);
        params.negativeListener = listener;
        return this;
    }

    /**
     * Only the title, cancelability, negative button and custom view reach the dialog here, unlike
     * AppCompat's builder, which also applies messages, items, icons and other buttons.
     */
    public AlertDialog create() {
        AlertDialog.Builder builder = new AlertDialog.Builder(params.context, theme)
                .setTitle(params.title)
                .setCancelable(params.cancelable)
                .setNegativeButton(params.negativeText, params.negativeListener);
        if (params.view != null) {
            builder.setView(params.view);
        } else if (params.viewLayoutResId != 0) {
            builder.setView(params.viewLayoutResId);
        }
        return builder.create();
    }
}
