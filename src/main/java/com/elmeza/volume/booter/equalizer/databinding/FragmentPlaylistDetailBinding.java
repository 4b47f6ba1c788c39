/*
 * Inflates fragment_playlist_detail and binds its header, song list, themed decoration and
 * floating player. The constructor resolves each view once and then fills five more fields by
 * copying references it has already found. Each copied field and its source are therefore the same
 * object: a change through imgPause shows on playButton, and the other way round. Callers get an
 * instance only through inflate; getRoot returns the view to attach.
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
import pl.droidsonroids.gif.GifImageView;
import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the playlist detail screen (layout fragment_playlist_detail): the toolbar
 * (back, search, playlist menu), the playlist's name and song count, and its song list.
 */
public final class FragmentPlaylistDetailBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView imgSearch;
    public final AppCompatTextView titleText;
    public final AppCompatTextView countText;
    public final RecyclerView rcvSong;
    /** The screen's themed parts (PlaylistFragmentObserver kind 0) and its player bar. */
    public final View background;
    public final AppCompatImageView thumb;
    public final AppCompatTextView artistText;
    public final AppCompatTextView dateText;
    public final AppCompatImageView durationIcon;
    public final AppCompatTextView durationText;
    public final AppCompatImageView volumeIcon;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView addIcon;
    public final View floatingBackground;
    public final GifImageView gifView;
    public final AppCompatTextView sizeText;
    public final AppCompatSeekBar seekBar;
    public final AppCompatImageView previousButton;
    public final View playBackground;
    public final AppCompatImageView playButton;
    public final AppCompatImageView nextButton;
    /** The floating player's views again, under the names VolumeScreenHandler reads. */
    public final AppCompatTextView tvNameSong;
    public final AppCompatImageView imgPause;
    public final AppCompatImageView imgPrevious;
    public final AppCompatImageView imgNext;
    public final GifImageView imgGif;

    /**
     * The order matters. The alias assignments at the end read fields that must already be set;
     * moved above their lookups, they would copy null.
     */
    private FragmentPlaylistDetailBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.imgSearch = required(root, R.id.imgSearch);
        this.titleText = required(root, R.id.titleText);
        this.countText = required(root, R.id.countText);
        this.rcvSong = required(root, R.id.rcvSong);
        // From here the views are the themed parts and the floating player. background,
        // floatingBackground and playBackground are typed only as View, so any view type in the
        // layout fits them.
        this.background = required(root, R.id.background);
        this.thumb = required(root, R.id.thumb);
        this.artistText = required(root, R.id.artistText);
        this.dateText = required(root, R.id.dateText);
        this.durationIcon = required(root, R.id.durationIcon);
        this.durationText = required(root, R.id.durationText);
        this.volumeIcon = required(root, R.id.volumeIcon);
        this.menuIcon = required(root, R.id.menuIcon);
        this.addIcon = required(root, R.id.addIcon);
        this.floatingBackground = required(root, R.id.floatingBackground);
        this.gifView = required(root, R.id.gifView);
        this.sizeText = required(root, R.id.sizeText);
        this.seekBar = required(root, R.id.seekBar);
        this.previousButton = required(root, R.id.previousButton);
        this.playBackground = required(root, R.id.playBackground);
        this.playButton = required(root, R.id.playButton);
        this.nextButton = required(root, R.id.nextButton);
        // These lines copy references instead of looking views up, so the layout needs no second
        // id for them and each pair stays a single view; tvNameSong is sizeText, and imgGif is
        // gifView.
        this.tvNameSong = sizeText;
        this.imgPause = playButton;
        this.imgPrevious = previousButton;
        this.imgNext = nextButton;
        this.imgGif = gifView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentPlaylistDetailBinding inflate(@NonNull final LayoutInflater inflater,
                                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // A null parent is accepted: nothing is attached, and the root keeps default layout
        // params.
        final View root = inflater.inflate(R.layout.fragment_playlist_detail, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentPlaylistDetailBinding((ConstraintLayout) root);
    }
}
