/*
 * Binds the views of one selectable song row. inflate inflates item_song_select without attaching
 * it and passes the view to bind. bind casts the view to ConstraintLayout, and the private
 * constructor looks up each child through required. Each field is set once, in the constructor,
 * and never changes.
 */
package app.ui;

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
 * Holds the views of a selectable song row (layout item_song_select): the thumbnail, the name, a
 * subtitle, an expand icon and the selection mark.
 */
public final class ItemPlaylistBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView thumbnail;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvContent;
    public final AppCompatImageView imgExpanded;
    public final AppCompatImageView imgSelected;

    private ItemPlaylistBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.thumbnail = required(root, R.id.thumbnail);
        this.tvName = required(root, R.id.tvName);
        this.tvContent = required(root, R.id.tvContent);
        this.imgExpanded = required(root, R.id.imgExpanded);
        this.imgSelected = required(root, R.id.imgSelected);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflated for a list row: not attached to parent. */
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView attaches the row itself. parent still
        // supplies the layout params for the row's root.
        return bind(inflater.inflate(R.layout.item_song_select, parent, false));
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull final View root) {
        // The cast throws ClassCastException when the view's root is not a ConstraintLayout. bind
        // therefore fits only views inflated from item_song_select.
        return new ItemPlaylistBinding((ConstraintLayout) root);
    }
}
