/*
 * Holds the root view of an indicator binding; subclasses pass the inflated root in, and getRoot
 * returns it unchanged.
 */
package indicator;

import android.view.View;

import androidx.annotation.NonNull;

/** Data-binding base of an indicator dot (layout item_indicator); its Impl is ItemIndicatorBinding. */
public abstract class IndicatorBinding {
    public final View root;

    protected IndicatorBinding(@NonNull final View root) {
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
