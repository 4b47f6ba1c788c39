/*
 * Binds the toolbar's three views under a ConstraintLayout root and exposes them under extra field
 * names. The constructor looks up imgLeft, imgRight and tvTitle once, then assigns the other
 * fields from those, so each extra name is the same object as its source and no second lookup
 * happens. It is built only through bind from an existing view; there is no inflate.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Binding of the shared toolbar (layout layout_toolbar): a left and a right icon around the
 * title. PlaylistDao's view form and AppComponent only name the type.
 */
public final class ToolbarBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgLeft;
    public final AppCompatImageView imgRight;
    public final AppCompatTextView tvTitle;
    /** The title view again, under the name the music source screen reads. */
    public final AppCompatTextView title;
    /** The left and right icons again, under the names the playlist detail screen's theme reads. */
    public final AppCompatImageView navIcon;
    public final AppCompatImageView settingIcon;
    /** The right icon and the title again, under the names the playlist list screen's theme reads. */
    public final AppCompatImageView imgToolBarAdd;
    public final AppCompatTextView tvMusic;

    private ToolbarBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgLeft = required(root, R.id.imgLeft);
        this.imgRight = required(root, R.id.imgRight);
        this.tvTitle = required(root, R.id.tvTitle);
        // These assignments come after the lookups because they read the fields just set. imgRight
        // ends up under three names (imgRight, settingIcon, imgToolBarAdd) and tvTitle under three
        // (tvTitle, title, tvMusic), so visibility or a tint set through any of them changes one
        // shared view.
        this.title = tvTitle;
        this.navIcon = imgLeft;
        this.settingIcon = imgRight;
        this.imgToolBarAdd = imgRight;
        this.tvMusic = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull final View rootView) {
        // The root must be a ConstraintLayout containing all three ids, or bind throws
        // ClassCastException or NullPointerException respectively.
        return new ToolbarBinding((ConstraintLayout) rootView);
    }
}
