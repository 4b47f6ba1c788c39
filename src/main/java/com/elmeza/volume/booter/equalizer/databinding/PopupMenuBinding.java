package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the song and playlist popup menu (layout popup_menu): its frame and one row
 * per action, each with its icon and label.
 */
public final class PopupMenuBinding {

    public final LinearLayoutCompat root;
    public final LinearLayoutCompat layoutContain;
    public final LinearLayoutCompat layoutAddSong;
    public final AppCompatImageView imgAddSong;
    public final AppCompatTextView tvAddSong;
    public final LinearLayoutCompat layoutSetRingtone;
    public final AppCompatImageView imgRingtone;
    public final AppCompatTextView tvRingtone;
    public final LinearLayoutCompat layoutEditNamePlaylist;
    public final AppCompatImageView imgEditPlaylist;
    public final AppCompatTextView tvEditPlaylist;
    public final LinearLayoutCompat layoutEditNameSong;
    public final AppCompatImageView imgEditSong;
    public final AppCompatTextView tvEditSong;
    public final LinearLayoutCompat layoutAddPlaylist;
    public final AppCompatImageView imgAddPlaylist;
    public final AppCompatTextView tvAddPlaylist;
    public final LinearLayoutCompat layoutAddToPlaylist;
    public final LinearLayoutCompat layoutChangePosition;
    public final AppCompatImageView imgChangePosition;
    public final AppCompatTextView tvChangePosition;
    public final LinearLayoutCompat layoutShareSong;
    public final AppCompatImageView imgShare;
    public final AppCompatTextView tvShare;
    public final LinearLayoutCompat layoutDeleteSong;
    public final AppCompatImageView imgDeleteSong;
    public final AppCompatTextView tvDeleteSong;
    public final LinearLayoutCompat layoutDeletePlaylist;
    public final AppCompatImageView imgDeletePlaylist;
    public final AppCompatTextView tvDeletePlaylist;

    private PopupMenuBinding(@NonNull final LinearLayoutCompat root) {
        this.root = root;
        this.layoutContain = required(root, R.id.layoutContain);
        this.layoutAddSong = required(root, R.id.layoutAddSong);
        this.imgAddSong = required(root, R.id.imgAddSong);
        this.tvAddSong = required(root, R.id.tvAddSong);
        this.layoutSetRingtone = required(root, R.id.layoutSetRingtone);
        this.imgRingtone = required(root, R.id.imgRingtone);
        this.tvRingtone = required(root, R.id.tvRingtone);
        this.layoutEditNamePlaylist = required(root, R.id.layoutEditNamePlaylist);
        this.imgEditPlaylist = required(root, R.id.imgEditPlaylist);
        this.tvEditPlaylist = required(root, R.id.tvEditPlaylist);
        this.layoutEditNameSong = required(root, R.id.layoutEditNameSong);
        this.imgEditSong = required(root, R.id.imgEditSong);
        this.tvEditSong = required(root, R.id.tvEditSong);
        this.layoutAddPlaylist = required(root, R.id.layoutAddPlaylist);
        this.imgAddPlaylist = required(root, R.id.imgAddPlaylist);
        this.tvAddPlaylist = required(root, R.id.tvAddPlaylist);
        this.layoutAddToPlaylist = required(root, R.id.layoutAddToPlaylist);
        this.layoutChangePosition = required(root, R.id.layoutChangePosition);
        this.imgChangePosition = required(root, R.id.imgChangePosition);
        this.tvChangePosition = required(root, R.id.tvChangePosition);
        this.layoutShareSong = required(root, R.id.layoutShareSong);
        this.imgShare = required(root, R.id.imgShare);
        this.tvShare = required(root, R.id.tvShare);
        this.layoutDeleteSong = required(root, R.id.layoutDeleteSong);
        this.imgDeleteSong = required(root, R.id.imgDeleteSong);
        this.tvDeleteSong = required(root, R.id.tvDeleteSong);
        this.layoutDeletePlaylist = required(root, R.id.layoutDeletePlaylist);
        this.imgDeletePlaylist = required(root, R.id.imgDeletePlaylist);
        this.tvDeletePlaylist = required(root, R.id.tvDeletePlaylist);
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static PopupMenuBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.popup_menu, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupMenuBinding bind(@NonNull final View root) {
        return new PopupMenuBinding((LinearLayoutCompat) root);
    }
}
