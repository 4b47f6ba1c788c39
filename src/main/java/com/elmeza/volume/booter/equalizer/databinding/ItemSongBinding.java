/*
 * Holds a song row's root, thumbnail, title, detail text and setting icon as final fields taken
 * from item_song. inflate builds the view and passes it to bind; bind casts it and calls the
 * private constructor, which looks up the four children through required with their ids. Callers
 * reach the views through these fields, or through getRoot, which returns the same root the
 * constructor stored.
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
 * Holds the views of a song row (layout item_song): the thumbnail, title, artist and the setting
 * icon that opens the row's popup menu.
 */
public final class ItemSongBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView imgThumb;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDetail;
    public final AppCompatImageView imgSetting;

    /**
     * Every child is found under this root, so the root must be the row's top-level
     * ConstraintLayout.
     */
    private ItemSongBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgThumb = required(root, R.id.imgThumb);
        this.tvTitle = required(root, R.id.tvTitle);
        this.tvDetail = required(root, R.id.tvDetail);
        this.imgSetting = required(root, R.id.imgSetting);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSongBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only lends layout params during inflation; the row joins it just when
        // attachToParent is true and parent is non-null, otherwise it stays detached.
        final View root = inflater.inflate(R.layout.item_song, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSongBinding bind(@NonNull final View root) {
        // Throws ClassCastException when the view is not a ConstraintLayout, before any child is
        // looked up.
        return new ItemSongBinding((ConstraintLayout) root);
    }
}
