/*
 * Inflates the preset sheet and keeps three of its views, the overlay, the preset list and the
 * power switch, in fields its collector reads.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the preset sheet (layout dialog_equalizer_preset) under the names its
 * collector (EqualizerCollector) reads: the overlay c, the preset list e and the power switch f.
 */
public final class EqualizerPresetBinding {

    public final LinearLayout root;
    public final FrameLayout c;
    public final RecyclerView e;
    public final SwitchCompat f;

    /**
     * Fields keep the collector's names, not the ids: presetOverlay fills c, rcvPresets fills e
     * and switchPresetPower fills f.
     */
    private EqualizerPresetBinding(@NonNull final LinearLayout root) {
        this.root = root;
        this.c = required(root, R.id.presetOverlay);
        this.e = required(root, R.id.rcvPresets);
        this.f = required(root, R.id.switchPresetPower);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static EqualizerPresetBinding inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent supplies layout params only; attaching happens just below, and only when
        // attachToParent is true and a parent is given.
        final View root = inflater.inflate(R.layout.dialog_equalizer_preset, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The sheet's top element has to be a LinearLayout, or this cast throws.
        return new EqualizerPresetBinding((LinearLayout) root);
    }
}
