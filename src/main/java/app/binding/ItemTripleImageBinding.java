/*
 * Binds a row with three images and a title. inflate loads item_triple_image and attaches it only
 * on request. It then fetches each child by id through RequiredViews.required and passes the
 * results to the constructor in argument order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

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
        // Inflated with attachToRoot false and attached by hand only when asked and when a parent
        // exists. With a null parent, attachToParent has no effect.
        final View root = inflater.inflate(R.layout.item_triple_image, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root is cast to ConstraintLayout. The ids are passed in the same order as the
        // constructor's image and title parameters, and 0 fills the selector argument.
        return new ItemTripleImageBinding((ConstraintLayout) root, RequiredViews.required(root, R.id.imageOne),
                RequiredViews.required(root, R.id.imageTwo), RequiredViews.required(root, R.id.imageThree),
                RequiredViews.required(root, R.id.titleText), 0);
    }
}
