/*
 * Holds the activity_add views. inflate builds the view tree and hands the root to the private
 * constructor, which looks up each child once through required. The toolbar child is wrapped by
 * ToolbarBinding.bind.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the add screen (layout activity_add): the toolbar (back, title, done) and the
 * list of songs to pick.
 */
public final class ActivityAddBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final RecyclerView rcvSong;

    private ActivityAddBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.rcvSong = required(root, R.id.rcvSong);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAddBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params, while
        // the attach is done by hand below, so the view is added only once.
        final View root = inflater.inflate(R.layout.activity_add, parent, false);
        // With a null parent the root stays detached, even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast relies on the layout's root being a ConstraintLayout.
        return new ActivityAddBinding((ConstraintLayout) root);
    }
}
