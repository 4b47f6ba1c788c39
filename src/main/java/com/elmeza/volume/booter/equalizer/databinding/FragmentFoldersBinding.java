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
 * Holds the views of the folders screen (the folder list, then one folder's songs) (layout fragment_folders): the toolbar and the list.
 */
public final class FragmentFoldersBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    private FragmentFoldersBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.recyclerView = required(root, R.id.recyclerView);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_folders, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentFoldersBinding((ConstraintLayout) root);
    }
}
