/*
 * Inflates fragment_folders and binds the toolbar, the list and every control of the mini-player
 * in one pass, so fragment code reads fields instead of repeating id lookups. All fields are final
 * and set only in the private constructor, which inflate calls. The player views therefore stay
 * tied to the views present at inflation for the life of this object. getRoot returns the view to
 * attach.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ToolbarBinding;
import com.elmeza.volume.booter.equalizer.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Holds the views of the folders screen (the folder list, then one folder's songs) (layout fragment_folders): the toolbar, the list
 * and the mini-player under it (PlayerClickHandler: the playing song's title, the next one's, the GIF, the seek bar, the buttons).
 */
public final class FragmentFoldersBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final AppCompatSeekBar seekBar;
    public final AppCompatImageView imgPause;
    public final AppCompatImageView imgPrevious;
    public final AppCompatImageView imgNext;
    public final AppCompatTextView titleText;
    public final AppCompatTextView nextTitle;
    public final GifImageView gif;

    private FragmentFoldersBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.recyclerView = required(root, R.id.recyclerView);
        // The player controls follow the list. Each is looked up exactly once, here; there is no
        // later refresh, so a field never changes to another view.
        this.seekBar = required(root, R.id.seekBar);
        this.imgPause = required(root, R.id.imgPause);
        this.imgPrevious = required(root, R.id.imgPrevious);
        this.imgNext = required(root, R.id.imgNext);
        this.titleText = required(root, R.id.titleText);
        this.nextTitle = required(root, R.id.nextTitle);
        this.gif = required(root, R.id.gif);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attach false keeps the parent's layout params but leaves adding to the explicit step
        // below, which runs only when attachToParent is true and a parent exists.
        final View root = inflater.inflate(R.layout.fragment_folders, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentFoldersBinding((ConstraintLayout) root);
    }
}
