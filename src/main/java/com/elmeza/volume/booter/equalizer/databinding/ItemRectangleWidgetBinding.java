/*
 * Holds a rectangle widget preview row's root and its two image views, the preview and the badge,
 * as final fields. inflate inflates item_rectangle_widget and delegates to bind, which casts the
 * view and calls the private constructor; the constructor fetches each image through required by
 * its id. A freshly inflated row and a view inflated elsewhere both go through the same bind path.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

/** Binding of a rectangle widget preview row (layout item_rectangle_widget): the preview and the VIP badge. */
public final class ItemRectangleWidgetBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgBackground;
    public final AppCompatImageView imgVip;

    /**
     * Both images are looked up under this root, so it must be the row's top ConstraintLayout.
     */
    private ItemRectangleWidgetBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgBackground = required(root, R.id.imgBackground);
        this.imgVip = required(root, R.id.imgVip);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRectangleWidgetBinding bind(@NonNull final View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException.
        return new ItemRectangleWidgetBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ItemRectangleWidgetBinding inflate(@NonNull final LayoutInflater inflater,
                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the parent's layout params without attaching; the row is added to
        // the parent only when attachToParent is true and parent is non-null.
        final View root = inflater.inflate(R.layout.item_rectangle_widget, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }
}
