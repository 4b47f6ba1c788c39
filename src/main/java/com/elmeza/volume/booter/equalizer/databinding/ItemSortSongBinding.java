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
 * Holds the views of a sortable song row (layout item_sort_song): the thumbnail, title, artist and
 * the sort handle.
 */
public final class ItemSortSongBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView imgThumb;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDetail;
    public final AppCompatImageView imgSort;

    private ItemSortSongBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgThumb = required(root, R.id.imgThumb);
        this.tvTitle = required(root, R.id.tvTitle);
        this.tvDetail = required(root, R.id.tvDetail);
        this.imgSort = required(root, R.id.imgSort);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSortSongBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_sort_song, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSortSongBinding bind(@NonNull final View root) {
        return new ItemSortSongBinding((ConstraintLayout) root);
    }
}
