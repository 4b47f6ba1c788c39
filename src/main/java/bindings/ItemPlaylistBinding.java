/*
 * Binds the views of one source row. inflate inflates item_source_app without attaching it and
 * passes the view to bind. bind casts the view to ConstraintLayout, and the private constructor
 * looks up the four children through required. The fields are set once and never change.
 */
package bindings;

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
 * Holds the views of a source row (layout item_source_app): the icon, the name, the detail line and
 * the selection mark.
 */
public final class ItemPlaylistBinding {

    public final ConstraintLayout rootView;
    public final AppCompatImageView imgThumb;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvDetail;
    public final AppCompatImageView imgSelected;

    private ItemPlaylistBinding(@NonNull final ConstraintLayout root) {
        this.rootView = root;
        this.imgThumb = required(root, R.id.imgThumb);
        this.tvName = required(root, R.id.tvName);
        this.tvDetail = required(root, R.id.tvDetail);
        this.imgSelected = required(root, R.id.imgSelected);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same view as getRoot.
     */
    @NonNull
    public ConstraintLayout root() {
        return rootView;
    }

    /** Inflated for a list row: not attached to parent. */
    @NonNull
    public static ItemPlaylistBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView attaches the row itself. parent still
        // supplies the root's layout params.
        return bind(inflater.inflate(R.layout.item_source_app, parent, false));
    }

    @NonNull
    public static ItemPlaylistBinding bind(@NonNull final View root) {
        // The cast throws ClassCastException when the view's root is not a ConstraintLayout. bind
        // therefore fits only views inflated from item_source_app.
        return new ItemPlaylistBinding((ConstraintLayout) root);
    }
}
