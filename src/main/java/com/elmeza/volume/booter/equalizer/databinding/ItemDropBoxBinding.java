/*
 * Groups the views of one Dropbox row into a single object built from views the caller has already
 * found. Unlike the other bindings here, it has a public constructor, no inflate and no lookups of
 * its own. getRoot and root return the same ConstraintLayout with different declared types, root
 * giving a plain View.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of a Dropbox row (layout item_drop_box): the icon, the name, the download mark
 * and the download animation. SourceAdapter looks the views up itself and builds this (R8 merged
 * it into app.database.ThemeBinding, kind 7).
 */
public final class ItemDropBoxBinding {

    public final ConstraintLayout rootView;
    public final AppCompatImageView imgDownload;
    public final AppCompatImageView imgThumb;
    public final LottieAnimationView progressBar;
    public final AppCompatTextView tvName;

    /** The last argument only selects this constructor and is not stored. */
    public ItemDropBoxBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatImageView imgDownload,
            @NonNull final AppCompatImageView imgThumb,
            @NonNull final LottieAnimationView progressBar,
            @NonNull final AppCompatTextView tvName,
            final int variant) {
        // Each argument is stored as given. The NonNull annotations do no runtime check, so a null
        // passed in stays null in the field.
        this.rootView = rootView;
        this.imgDownload = imgDownload;
        this.imgThumb = imgThumb;
        this.progressBar = progressBar;
        this.tvName = tvName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same object as getRoot, widened to View for callers that need only that type.
     */
    @NonNull
    public View root() {
        return rootView;
    }
}
