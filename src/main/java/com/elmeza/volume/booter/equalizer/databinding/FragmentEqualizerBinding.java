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
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.custom.AnalogControllerView;
import com.elmeza.volume.booter.equalizer.ui.custom.EqualizerSeekbarView;

/**
 * Holds the views of the equalizer tab (layout fragment_equalizer): the power button, the preset
 * name with its drop-down list, five bands, the bass and virtualizer knobs and the save button.
 */
public final class FragmentEqualizerBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView imgPower;
    public final AppCompatTextView tvEqualizerName;
    public final AppCompatImageView imgDropDown;
    public final ConstraintLayout layoutEq;
    /** The list's arrow under MultiLambda's name (kind 4). */
    public final AppCompatImageView imgArrow;
    public final RecyclerView recyclerView;
    public final EqualizerSeekbarView sbBand1;
    public final EqualizerSeekbarView sbBand2;
    public final EqualizerSeekbarView sbBand3;
    public final EqualizerSeekbarView sbBand4;
    public final EqualizerSeekbarView sbBand5;
    public final AnalogControllerView knob1;
    public final AnalogControllerView knob2;
    public final ConstraintLayout saveButton;
    public final AppCompatImageView saveIcon;

    private FragmentEqualizerBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgPower = required(root, R.id.imgPower);
        this.tvEqualizerName = required(root, R.id.tvEqualizerName);
        this.imgDropDown = required(root, R.id.imgDropDown);
        this.layoutEq = required(root, R.id.layoutEq);
        this.imgArrow = imgDropDown;
        this.recyclerView = required(root, R.id.recyclerView);
        this.sbBand1 = required(root, R.id.sbBand1);
        this.sbBand2 = required(root, R.id.sbBand2);
        this.sbBand3 = required(root, R.id.sbBand3);
        this.sbBand4 = required(root, R.id.sbBand4);
        this.sbBand5 = required(root, R.id.sbBand5);
        this.knob1 = required(root, R.id.knob1);
        this.knob2 = required(root, R.id.knob2);
        this.saveButton = required(root, R.id.saveButton);
        this.saveIcon = required(root, R.id.saveIcon);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEqualizerBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentEqualizerBinding((ConstraintLayout) root);
    }
}
