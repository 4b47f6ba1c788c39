/*
 * Binds a toolbar's back icon and title under a ConstraintLayout root, then copies both references
 * into ivBack and tvTitleToolbar, so code using either naming reaches the same views.
 * FragmentSleepTimerBinding builds it from its included toolbar view through bind.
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
 * Binding of the back-and-title toolbar of the pushed screens (layout layout_toolbar_title): the
 * back icon on the left and the title.
 */
public final class ToolbarTitleBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView imgLeft;
    public final AppCompatTextView txtTitle;
    /** The sleep timer's names (ThemeColorHandler) for the back icon and the title. */
    public final AppCompatImageView ivBack;
    public final AppCompatTextView tvTitleToolbar;

    private ToolbarTitleBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgLeft = required(root, R.id.imgLeft);
        this.txtTitle = required(root, R.id.txtTitle);
        // The extra names are read from fields set just above, so they must follow those lookups;
        // they hold the same objects, not copies.
        this.ivBack = imgLeft;
        this.tvTitleToolbar = txtTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarTitleBinding bind(@NonNull final View rootView) {
        return new ToolbarTitleBinding((ConstraintLayout) rootView);
    }
}
