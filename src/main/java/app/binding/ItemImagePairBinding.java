/*
 * Holds a row's root, two images and a title exactly as the caller passes them. It does no view
 * lookup of its own and only adds a getter for the root.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemImagePairBinding {
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final AppCompatTextView titleText;
    public final ConstraintLayout rootLayout;

    // The last argument only selects this constructor and is not stored.
    public ItemImagePairBinding(@NonNull final ConstraintLayout rootLayout,
                                @NonNull final AppCompatImageView iconViewOne,
                                @NonNull final AppCompatImageView iconViewTwo,
                                @NonNull final AppCompatTextView titleText,
                                final int variant) {
        this.rootLayout = rootLayout;
        this.imageOne = iconViewOne;
        this.imageTwo = iconViewTwo;
        this.titleText = titleText;
    }

    /** The row's root view. */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
