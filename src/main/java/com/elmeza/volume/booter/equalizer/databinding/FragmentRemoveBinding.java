/*
 * Inflates fragment_remove and holds its title and its two action controls as final fields
 * resolved once by the private constructor. Callers create it only through inflate and use getRoot
 * as the content view.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the premium offer (layout fragment_remove): its title, the close and the buy
 * buttons.
 */
public final class FragmentRemoveBinding {

    public final ConstraintLayout root;
    public final AppCompatTextView titleText;
    public final AppCompatTextView btnClose;
    public final AppCompatTextView btnBuy;

    private FragmentRemoveBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        // Both actions are bound as AppCompatTextView, so the layout must declare text views under
        // btnClose and btnBuy.
        this.titleText = required(root, R.id.titleText);
        this.btnClose = required(root, R.id.btnClose);
        this.btnBuy = required(root, R.id.btnBuy);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRemoveBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching happens here only when attachToParent is true and a parent exists.
        final View root = inflater.inflate(R.layout.fragment_remove, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentRemoveBinding((ConstraintLayout) root);
    }
}
