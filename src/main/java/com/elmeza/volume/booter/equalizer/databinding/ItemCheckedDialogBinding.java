/*
 * Binds one row of the choice dialog, keeping its check mark and title as final fields. Unlike the
 * screen bindings, the row has a public bind, and inflate delegates to it, so a row view inflated
 * elsewhere is wrapped the same way. Both paths end in the private constructor, which resolves the
 * two children once.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of a checked row in a choice dialog (layout item_checked_dialog): the check mark
 * and the title.
 */
public final class ItemCheckedDialogBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView imgChecked;
    public final AppCompatTextView tvTitle;

    private ItemCheckedDialogBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgChecked = required(root, R.id.imgChecked);
        this.tvTitle = required(root, R.id.tvTitle);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCheckedDialogBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_checked_dialog, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Delegating keeps one construction path for freshly inflated and existing row views.
        return bind(root);
    }

    @NonNull
    public static ItemCheckedDialogBinding bind(@NonNull final View root) {
        // The cast requires the given view to be a ConstraintLayout; passing any other view fails
        // with a ClassCastException.
        return new ItemCheckedDialogBinding((ConstraintLayout) root);
    }
}
