/*
 * Inflates fragment_video_picker and binds its toolbar, source list, progress bar and empty-state
 * text as final fields set once by the private constructor. Callers obtain it only through inflate
 * and show getRoot.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the video picker (toolbar, the device's videos, the extraction progress) (layout fragment_video_picker).
 */
public final class FragmentVideoPickerBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final RecyclerView sourceList;
    public final ProgressBar progressBar;
    public final TextView emptyView;

    private FragmentVideoPickerBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.sourceList = required(root, R.id.sourceList);
        this.progressBar = required(root, R.id.progressBar);
        // emptyView is a plain TextView, unlike the AppCompat types used elsewhere, so any
        // TextView or subclass declared under that id fits.
        this.emptyView = required(root, R.id.emptyView);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentVideoPickerBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach false still applies the parent's layout params, and the add below runs only when
        // asked and a parent is present.
        final View root = inflater.inflate(R.layout.fragment_video_picker, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentVideoPickerBinding((ConstraintLayout) root);
    }
}
