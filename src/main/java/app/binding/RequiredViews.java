/*
 * Gives the binding classes one lookup that turns a missing child into an exception naming the id,
 * so their constructors need no null checks.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The hand-written view bindings' lookup of a required child view.
 */
public final class RequiredViews {
    private RequiredViews() {
    }

    /** The view with this id under rootView; a missing one fails with the id's resource name. */
    @NonNull
    public static <T extends View> T required(@NonNull final View rootView, final int id) {
        // T is inferred from the call site's assignment and the cast is unchecked here, so a wrong
        // view type surfaces as ClassCastException in the caller, not in this method.
        final T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            final String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return view;
    }
}
