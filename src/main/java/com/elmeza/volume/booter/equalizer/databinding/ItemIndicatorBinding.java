/*
 * Inflates item_indicator and passes the resulting view to IndicatorBinding, which holds it. This
 * class adds only the layout choice and a private constructor reached through inflate.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmeza.volume.booter.equalizer.R;

import indicator.IndicatorBinding;

/** Binding of one indicator dot (layout item_indicator): the dot is the root, whose background the adapter sets. */
public final class ItemIndicatorBinding extends IndicatorBinding {

    private ItemIndicatorBinding(@NonNull final View root) {
        super(root);
    }

    @NonNull
    public static ItemIndicatorBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.item_indicator, parent, false);
        // This check does not test parent for null, so a caller passing true must also pass a
        // parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return new ItemIndicatorBinding(view);
    }
}
