package net.zallario;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The rectangle variant of a volume preset row (an app view binding that R8 moved here): the
 * rectangle's root, its inner layout and its value text.
 */
public final class RectangleItemBinding {
    public final ConstraintLayout root;
    public final Object layoutRoot;
    public final Object tvValue;

    // The last argument only selects this constructor and is not stored.
    public RectangleItemBinding(@NonNull final ConstraintLayout root, @NonNull final Object layoutRoot,
                                @NonNull final Object tvValue, final int variant) {
        this.root = root;
        this.layoutRoot = layoutRoot;
        this.tvValue = tvValue;
    }
}
