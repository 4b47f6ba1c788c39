/*
 * Holds the activity_detail_widget views. inflate builds the tree and the private constructor
 * looks up each child once through required, so callers get fixed fields instead of repeated
 * searches. btnAdd4x3 is bound alongside the 2x2 and 4x2 buttons.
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

import app.binding.ToolbarBinding;
import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the widget detail screen (layout activity_detail_widget): the toolbar, the
 * 2x2 and 4x2 previews of the chosen style and the buttons that add the widget in each size.
 */
public final class ActivityDetailWidgetBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView imgCheck2x2;
    public final AppCompatImageView imgCheck4x2;
    public final AppCompatTextView btnAdd2x2;
    public final AppCompatTextView btnAdd4x2;
    public final AppCompatTextView btnAdd4x3;

    /**
     * Every field is set here and nowhere else; all of them are final, so the binding always
     * points at the views of this one tree.
     */
    private ActivityDetailWidgetBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.imgCheck2x2 = required(root, R.id.imgCheck2x2);
        this.imgCheck4x2 = required(root, R.id.imgCheck4x2);
        this.btnAdd2x2 = required(root, R.id.btnAdd2x2);
        this.btnAdd4x2 = required(root, R.id.btnAdd4x2);
        this.btnAdd4x3 = required(root, R.id.btnAdd4x3);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityDetailWidgetBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout params without
        // attaching it; the attach happens below only when asked for.
        final View root = inflater.inflate(R.layout.activity_detail_widget, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast assumes activity_detail_widget's root element is a ConstraintLayout.
        return new ActivityDetailWidgetBinding((ConstraintLayout) root);
    }
}
