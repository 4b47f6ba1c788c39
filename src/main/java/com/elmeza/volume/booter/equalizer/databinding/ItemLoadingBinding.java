/*
 * Wraps the inflated item_loading row, keeping only its root. Two inflate forms exist, the shorter
 * fixing attach to false, and both end in bind, which casts the view and calls the private
 * constructor.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the loading row shown at the end of a song list (layout item_loading); only its root is
 * read.
 */
public final class ItemLoadingBinding {

    public final ConstraintLayout root;

    private ItemLoadingBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflated for a list row: not attached to parent (SongToAddAdapter's form). */
    @NonNull
    public static ItemLoadingBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        // Delegates with attach false, so the row is never added here, leaving RecyclerView to add
        // item views itself.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching happens only when attachToParent is true and a parent exists.
        final View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingBinding bind(@NonNull final View root) {
        // The cast needs the row's root to be a ConstraintLayout; any other view fails with a
        // ClassCastException.
        return new ItemLoadingBinding((ConstraintLayout) root);
    }
}
