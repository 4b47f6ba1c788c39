/*
 * Binds the timer dialog's views once, in the constructor, so callers reach each view through a
 * final field instead of searching by id. inflate is the only way to build one: it inflates the
 * layout, attaches it on request and wraps the root.
 */
package app.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the turn-off-timer dialog (layout circle_view): the two tinted circles, the
 * title, description and remaining time, the dividers and the yes / no buttons.
 */
public final class CircleViewBinding {

    public final LinearLayout root;
    public final AppCompatTextView smallCircle;
    public final AppCompatTextView largeCircle;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvDuration;
    public final View divideHorizontal;
    public final View divideVertical;
    public final AppCompatTextView tvYes;
    public final AppCompatTextView tvNo;

    private CircleViewBinding(@NonNull final LinearLayout root) {
        this.root = root;
        // Every child is looked up under root by its id through required. All lookups happen here
        // once, and the fields never change afterwards.
        this.smallCircle = required(root, R.id.smallCircle);
        this.largeCircle = required(root, R.id.largeCircle);
        this.tvTitle = required(root, R.id.tvTitle);
        this.tvDescription = required(root, R.id.tvDescription);
        this.tvDuration = required(root, R.id.tvDuration);
        this.divideHorizontal = required(root, R.id.divideHorizontal);
        this.divideVertical = required(root, R.id.divideVertical);
        this.tvYes = required(root, R.id.tvYes);
        this.tvNo = required(root, R.id.tvNo);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static CircleViewBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the root's layout params. It
        // also returns the inflated view itself rather than parent, which the cast below needs.
        final View root = inflater.inflate(R.layout.circle_view, parent, false);
        // With attachToParent true but no parent, the view is returned unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new CircleViewBinding((LinearLayout) root);
    }
}
