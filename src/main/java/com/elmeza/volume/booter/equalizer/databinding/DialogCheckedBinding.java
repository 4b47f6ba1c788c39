/*
 * Wraps the inflated dialog_checked layout and keeps direct references to its title and its list,
 * so dialog code reads fields instead of looking views up. The only way in is inflate, which
 * builds the view tree, may add it to a parent, and passes the root to the private constructor
 * that resolves both children once; getRoot returns that same root as the dialog's content.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the checked-list dialog (layout dialog_checked): its title and the list of
 * choices (languages or vibrate modes).
 */
public final class DialogCheckedBinding {

    public final ConstraintLayout root;
    public final AppCompatTextView tvTitle;
    public final RecyclerView rcvChecked;

    private DialogCheckedBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.tvTitle = required(root, R.id.tvTitle);
        this.rcvChecked = required(root, R.id.rcvChecked);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCheckedBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false still lets a given parent supply layout params, while the
        // explicit add below decides attachment; a null parent is accepted and simply skips
        // attaching.
        final View root = inflater.inflate(R.layout.dialog_checked, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new DialogCheckedBinding((ConstraintLayout) root);
    }
}
