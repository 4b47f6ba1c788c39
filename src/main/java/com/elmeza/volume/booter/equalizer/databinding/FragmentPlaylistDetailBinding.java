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

import app.binding.ToolbarBinding;
import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the playlist detail screen (layout fragment_playlist_detail): the toolbar
 * (back, playlist menu), the playlist's name and song count, and its song list.
 */
public final class FragmentPlaylistDetailBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView countText;
    public final RecyclerView rcvSong;

    private FragmentPlaylistDetailBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.titleText = required(root, R.id.titleText);
        this.countText = required(root, R.id.countText);
        this.rcvSong = required(root, R.id.rcvSong);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPlaylistDetailBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_playlist_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentPlaylistDetailBinding((ConstraintLayout) root);
    }
}
