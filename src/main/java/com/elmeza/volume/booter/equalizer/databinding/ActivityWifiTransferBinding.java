/*
 * Holds the activity_wifi_transfer views. inflate builds the tree and optionally adds it to a
 * parent, and the private constructor looks up each child once through required. The toolbar child
 * goes through ToolbarBinding.bind, so this screen shares the toolbar holder type used by the add
 * and widget screens.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ToolbarBinding;
import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the Wi-Fi transfer screen (layout activity_wifi_transfer): the toolbar, the
 * Wi-Fi picture, the instruction and the address to open in a browser.
 */
public final class ActivityWifiTransferBinding {

    public final ConstraintLayout root;
    public final ToolbarBinding toolbar;
    public final AppCompatImageView ivWifiTransfer;
    public final AppCompatTextView tvDescription;
    public final AppCompatTextView tvInstruction;
    public final AppCompatTextView converter;

    /**
     * Every field is set here only; all are final, so a binding never points at views from a
     * different tree.
     */
    private ActivityWifiTransferBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.toolbar = ToolbarBinding.bind(required(root, R.id.toolbar));
        this.ivWifiTransfer = required(root, R.id.ivWifiTransfer);
        this.tvDescription = required(root, R.id.tvDescription);
        this.tvInstruction = required(root, R.id.tvInstruction);
        this.converter = required(root, R.id.converter);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWifiTransferBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attach false gives the root the parent's layout params, while the
        // attach itself waits for the check below.
        final View root = inflater.inflate(R.layout.activity_wifi_transfer, parent, false);
        // A null parent leaves the root detached even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast assumes activity_wifi_transfer's root element is a ConstraintLayout.
        return new ActivityWifiTransferBinding((ConstraintLayout) root);
    }
}
