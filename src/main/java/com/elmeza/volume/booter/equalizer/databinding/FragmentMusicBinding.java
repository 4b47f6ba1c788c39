/*
 * Inflates fragment_music and resolves its toolbar, search icon, both see-all links, the add
 * button and the two lists once, in the private constructor. Callers get an instance only through
 * inflate, which may attach the root to the parent itself. Every field is final, so each keeps
 * pointing at the view found at inflation. getRoot returns the view the screen hands back.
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
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the music tab (layout fragment_music): the toolbar, the search icon, the
 * playlist row and the song list with their "see all" links, and the add-playlist button.
 */
public final class FragmentMusicBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView imgSearch;
    public final AppCompatTextView tvSeeAllPlaylist;
    public final AppCompatTextView tvSeeAllSong;
    public final AppCompatImageView actionAdd;
    public final RecyclerView rcvPlayList;
    public final RecyclerView rcvSong;

    private FragmentMusicBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.imgSearch = required(root, R.id.imgSearch);
        this.tvSeeAllPlaylist = required(root, R.id.tvSeeAllPlaylist);
        this.tvSeeAllSong = required(root, R.id.tvSeeAllSong);
        this.actionAdd = required(root, R.id.actionAdd);
        // The playlist row and the song list are two separate RecyclerViews, one per section, so
        // each takes its own adapter and layout manager.
        this.rcvPlayList = required(root, R.id.rcvPlayList);
        this.rcvSong = required(root, R.id.rcvSong);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMusicBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching happens only when attachToParent is true and parent is non-null; otherwise the
        // caller adds the root.
        final View root = inflater.inflate(R.layout.fragment_music, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentMusicBinding((ConstraintLayout) root);
    }
}
