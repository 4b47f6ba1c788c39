/*
 * Inflates fragment_playlist and binds the toolbar, the menu icon, the playlist list and a host
 * container as final fields set in the private constructor. Callers obtain it only through inflate
 * and use getRoot as the screen's view. The host lives inside this same root, so anything placed
 * in it is part of this screen's view tree.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the playlist list screen (layout fragment_playlist): the toolbar with its add
 * icon, the menu icon, the playlists, and the host its sub-screens open in.
 */
public final class FragmentPlaylistBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView imgMenu;
    public final RecyclerView rvPlaylist;
    public final FrameLayout fragmentHost;

    private FragmentPlaylistBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.imgMenu = required(root, R.id.imgMenu);
        this.rvPlaylist = required(root, R.id.rvPlaylist);
        // The host is typed as a FrameLayout; the layout must declare that type, or a subclass,
        // under this id, or the assignment fails with a ClassCastException.
        this.fragmentHost = required(root, R.id.fragmentHost);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach false here lets a parent lend layout params; the add below attaches only when
        // asked and a parent is present.
        final View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentPlaylistBinding((ConstraintLayout) root);
    }
}
