package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds three images and a title for an item row.
 */
public final class ItemTripleImageBinding {

    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatImageView imageThree;
    public final AppCompatTextView titleText;
    public final ConstraintLayout rootLayout;

    // The last argument only selects this constructor and is not stored.
    public ItemTripleImageBinding(@NonNull final ConstraintLayout rootLayout,
                                  @NonNull final AppCompatImageView iconViewOne,
                                  @NonNull final AppCompatImageView iconViewTwo,
                                  @NonNull final AppCompatImageView iconViewThree,
                                  @NonNull final AppCompatTextView titleText,
                                  final int variant) {
        this.rootLayout = rootLayout;
        this.imageOne = iconViewOne;
        this.imageTwo = iconViewTwo;
        this.imageThree = iconViewThree;
        this.titleText = titleText;
    }

    /** The row's root view. */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /** Inflates layout item_triple_image (an equalizer preset row). */
    @NonNull
    public static ItemTripleImageBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_triple_image, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        final int[] ids = {R.id.imageOne, R.id.imageTwo, R.id.imageThree, R.id.titleText};
        for (final int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        return new ItemTripleImageBinding((ConstraintLayout) root, root.findViewById(R.id.imageOne),
                root.findViewById(R.id.imageTwo), root.findViewById(R.id.imageThree), root.findViewById(R.id.titleText), 0);
    }
}
