/*
 * Wraps an inflated dialog_delete view tree, holding its root and four text views found once by id
 * at construction; instances come only from l.
 */
package androidx.appcompat.widget;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

/**
 * The app's binding of the delete dialog (layout dialog_delete; R8 moved it into this package):
 * a is the root, c the question, d the delete label, e the cancel label and f the title.
 */
public final class d4_2 {
    /**
     * The fields are typed Object, so callers cast them to the view types they use.
     */
    public final Object a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    private d4_2(@NonNull final ConstraintLayout root) {
        this.a = root;
        this.c = required(root, R.id.tvContent);
        this.d = required(root, R.id.tvDelete);
        this.e = required(root, R.id.tvCancel);
        this.f = required(root, R.id.tvTitle);
    }

    /** Inflates dialog_delete without attaching it to container. */
    @NonNull
    public static d4_2 l(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        // attachToRoot false leaves adding the view to the caller while container still supplies
        // layout parameters; the cast assumes the layout's root is a ConstraintLayout.
        final View root = inflater.inflate(R.layout.dialog_delete, container, false);
        return new d4_2((ConstraintLayout) root);
    }
}
