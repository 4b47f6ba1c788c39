/*
 * Looks up two required children of a ConstraintLayout root with ViewBindings.findChildViewById
 * and wraps them together with the root. bind checks them in order, keeping in missingId whichever
 * id is being sought, so the failure message names the first one absent. Unlike its neighbours,
 * the constructor is public and takes the views directly, so a caller can build it without any
 * lookups.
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
 * Holds the views of the "Wi-Fi is off" dialog (layout dialog_required_wifi): the root, the
 * gradient "Cancel" text and the "Turn on" button.
 */
public final class ItemPlaylistBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView btnCancel;
    public final AppCompatButton btnTurnOn;

    public ItemPlaylistBinding(@NonNull final ConstraintLayout rootView,
                               @NonNull final AppCompatTextView cancel,
                               @NonNull final AppCompatButton turnOn) {
        this.rootLayout = rootView;
        this.btnCancel = cancel;
        this.btnTurnOn = turnOn;
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull final View rootView) {
        // missingId starts at the first id and moves to the second only once the first is found.
        // Example: cancel is found but turn-on is absent, so the message names btnTurnOn.
        int missingId = R.id.btnCancel;
        final AppCompatTextView cancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (cancel != null) {
            missingId = R.id.btnTurnOn;
            final AppCompatButton turnOn = ViewBindings.findChildViewById(rootView, R.id.btnTurnOn);
            if (turnOn != null) {
                // The root cast happens only after both children are found, so a
                // non-ConstraintLayout root with missing children reports the missing id rather
                // than a ClassCastException.
                return new ItemPlaylistBinding((ConstraintLayout) rootView, cancel, turnOn);
            }
        }
        // Reached only when a lookup returned null, and missingId then holds the id that failed.
        final String string = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
