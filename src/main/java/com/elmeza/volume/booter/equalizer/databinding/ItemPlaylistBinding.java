/*
 * Wraps the item_playlist layout so a list row's children are held as final fields instead of
 * being looked up by id on each use. inflate builds the view tree and hands it to bind; bind casts
 * the root and calls the private constructor, which fills each child field through required with
 * that child's id under the root. Every field is set once in the constructor and never reassigned.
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

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of a playlist list row (layout item_playlist): the thumbnail in its frame, the
 * name, the song count and the play icon.
 */
public final class ItemPlaylistBinding {

    public final ConstraintLayout root;
    public final ConstraintLayout layoutThumb;
    public final AppCompatImageView imgThumb;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvAmount;
    public final AppCompatImageView imgPlay;

    /**
     * Each id is searched for under this root, so the root passed in must be the row's own
     * top-level ConstraintLayout.
     */
    private ItemPlaylistBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.layoutThumb = required(root, R.id.layoutThumb);
        this.imgThumb = required(root, R.id.imgThumb);
        this.tvName = required(root, R.id.tvName);
        this.tvAmount = required(root, R.id.tvAmount);
        this.imgPlay = required(root, R.id.imgPlay);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach false still lets a non-null parent supply layout params to the
        // root; the view is added by hand only when attachToParent is true and a parent exists, so
        // a null parent gives an unattached row.
        final View root = inflater.inflate(R.layout.item_playlist, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull final View root) {
        // The cast needs a ConstraintLayout root; any other view type throws ClassCastException
        // before any child is looked up.
        return new ItemPlaylistBinding((ConstraintLayout) root);
    }
}
