/*
 * Binds a toolbar's two icons and title under a ConstraintLayout root. The screen bindings call
 * bind on their included toolbar view, so the three ids are searched only inside it. Each id is
 * required, so an absent one fails the enclosing screen's binding with that id's name.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

/** Binding of the back-and-title toolbar of the home, controls and settings screens (layout_toolbar_image). */
public final class ToolbarImageBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView ivImage1;
    public final AppCompatTextView tvTitle;
    /** The premium icon at the end, hidden unless a screen shows it (the widget gallery). */
    public final AppCompatImageView ivImage2;

    private ToolbarImageBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        // ivImage2 is required even on screens that keep it hidden, since a hidden view stays in
        // the tree and is still found by id.
        this.ivImage1 = required(root, R.id.ivImage1);
        this.tvTitle = required(root, R.id.tvTitle);
        this.ivImage2 = required(root, R.id.ivImage2);
    }

    @NonNull
    public static ToolbarImageBinding bind(@NonNull final View rootView) {
        return new ToolbarImageBinding((ConstraintLayout) rootView);
    }
}
