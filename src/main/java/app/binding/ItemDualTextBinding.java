/*
 * Holds the views of a row with two images and two texts, stored exactly as the caller passes
 * them. There is no inflate method and no getter, so code uses the public fields.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemDualTextBinding {
    public final AppCompatImageView imageOne;

    public final AppCompatImageView imageTwo;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView titleText;

    public final ConstraintLayout rootLayout;

    // The last argument only selects this constructor and is not stored.
    public ItemDualTextBinding(@NonNull final ConstraintLayout rootLayout,
                               @NonNull final AppCompatImageView iconViewOne,
                               @NonNull final AppCompatImageView iconViewTwo,
                               @NonNull final AppCompatTextView titleView,
                               @NonNull final AppCompatTextView descView,
                               final int variant) {
        this.rootLayout = rootLayout;
        this.imageOne = iconViewOne;
        this.imageTwo = iconViewTwo;
        this.titleText = titleView;
        this.subtitleText = descView;
    }
}
