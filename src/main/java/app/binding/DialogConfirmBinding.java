/*
 * Binds the confirm dialog's layout: bind looks up the title and both buttons under a given root
 * and packs them into one holder, or throws naming the first view it could not find.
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
 * Holds the views of the confirm dialog layout: the title, the cancel button and the ok button.
 */
public final class DialogConfirmBinding {

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView tvTitle;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnOk;

    public DialogConfirmBinding(@NonNull final ConstraintLayout rootView,
                                @NonNull final AppCompatTextView tvTitle,
                                @NonNull final AppCompatButton btnCancel,
                                @NonNull final AppCompatButton btnOk) {
        this.rootLayout = rootView;
        this.tvTitle = tvTitle;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull final View rootView) {
        // missingId is moved ahead of each lookup, so when a lookup returns null it already names
        // that view; with a title present but no btnCancel, the message names R.id.btnCancel.
        int missingId = R.id.tvTitle;
        final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle != null) {
            missingId = R.id.btnCancel;
            final AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
            if (btnCancel != null) {
                missingId = R.id.btnOk;
                final AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
                if (btnOk != null) {
                    // The root itself is cast, so a root that is not a ConstraintLayout throws
                    // ClassCastException even when all three children exist.
                    return new DialogConfirmBinding((ConstraintLayout) rootView, tvTitle, btnCancel, btnOk);
                }
            }
        }
        // getResourceName gives the id's package:type/name form for the message.
        final String string = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
