/*
 * Binds the toggle dialog's two buttons: bind finds off and on under a root view and returns them
 * as one holder, or throws naming the absent one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the toggle dialog layout: the off button and the on button.
 */
public final class DialogToggleBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatButton btnOff;
    public final AppCompatButton btnOn;

    public DialogToggleBinding(@NonNull final ConstraintLayout rootView,
                               @NonNull final AppCompatButton btnOff,
                               @NonNull final AppCompatButton btnOn) {
        this.rootLayout = rootView;
        this.btnOff = btnOff;
        this.btnOn = btnOn;
    }

    @NonNull
    public static DialogToggleBinding bind(@NonNull final View rootView) {
        // missingId follows the lookup in progress, so a missing btnOff is reported as btnOff and
        // the on button is never searched.
        int missingId = R.id.btnOff;
        final AppCompatButton btnOff = ViewBindings.findChildViewById(rootView, R.id.btnOff);
        if (btnOff != null) {
            missingId = R.id.btnOn;
            final AppCompatButton btnOn = ViewBindings.findChildViewById(rootView, R.id.btnOn);
            if (btnOn != null) {
                // Reached only when both buttons exist; the root is cast and must be a
                // ConstraintLayout.
                return new DialogToggleBinding((ConstraintLayout) rootView, btnOff, btnOn);
            }
        }
        // The message carries the resource name of missingId.
        final String string = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
