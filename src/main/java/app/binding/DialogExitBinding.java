/*
 * Binds the exit dialog's layout: bind finds the title and the two buttons inside a root view and
 * returns them together, or throws with the resource name of the first view missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the exit dialog layout: the title, the cancel button (label) and the exit
 * button (target).
 */
public final class DialogExitBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView data;
    public final AppCompatButton label;
    public final AppCompatButton target;

    public DialogExitBinding(@NonNull final ConstraintLayout rootView,
                             @NonNull final AppCompatTextView textView,
                             @NonNull final AppCompatButton cancelButton,
                             @NonNull final AppCompatButton exitButton) {
        this.rootLayout = rootView;
        this.data = textView;
        this.label = cancelButton;
        this.target = exitButton;
    }

    @NonNull
    public static DialogExitBinding bind(@NonNull final View rootView) {
        // Each lookup first records its id in missingId; when it returns null the chain stops, so
        // only the failing id is reported, for instance R.id.btnExit when title and cancel were
        // found.
        int missingId = R.id.tvTitle;
        // findChildViewById searches the root's children, so the root's own id never matches.
        final AppCompatTextView textView = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (textView != null) {
            missingId = R.id.btnCancel;
            final AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (cancelButton != null) {
                missingId = R.id.btnExit;
                final AppCompatButton exitButton = ViewBindings.findChildViewById(rootView, R.id.btnExit);
                if (exitButton != null) {
                    return new DialogExitBinding((ConstraintLayout) rootView, textView, cancelButton,
                            exitButton);
                }
            }
        }
        // Failure is a NullPointerException carrying the id's full resource name, rather than a
        // null result the caller would need to check.
        final String string = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
