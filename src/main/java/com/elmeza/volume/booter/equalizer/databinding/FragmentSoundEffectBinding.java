/*
 * Inflates fragment_sound_effect and binds the effects switch, its on and off images, seven
 * speaker images, the 3D and 8D buttons with their backgrounds, and a power-state image. Three
 * fields reuse references already found instead of making new lookups. a() returns the same root
 * as getRoot, so two names reach each of these objects. Callers create an instance only through
 * inflate.
 */
package com.elmeza.volume.booter.equalizer.databinding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the sound-effects tab (layout fragment_sound_effect): the effects switch with
 * its on and off buttons, the 3D and 8D buttons and the seven speakers.
 */
public final class FragmentSoundEffectBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView imgOff;
    public final SwitchCompat swOnOff;
    public final AppCompatImageView imgOn;
    public final AppCompatImageView imgLoudspeakerFL;
    public final AppCompatImageView imgLoudspeakerC1;
    public final AppCompatImageView imgLoudspeakerC2;
    public final AppCompatImageView imgLoudspeakerFR;
    public final AppCompatImageView imgPower3D;
    public final AppCompatImageView imgPower8D;
    public final AppCompatImageView imgLoudspeakerBL;
    public final AppCompatImageView imgLoudspeakerBC;
    public final AppCompatImageView imgLoudspeakerBR;
    /** Second names of the switch (q) and of the off and on buttons (m, l; one shows in the brick theme). */
    public final SwitchCompat q;
    public final AppCompatImageView imgPowerState;
    public final AppCompatImageView m;
    public final AppCompatImageView l;
    public final AppCompatImageView imgBg3D;
    public final AppCompatImageView imgBg8D;

    private FragmentSoundEffectBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgOff = required(root, R.id.imgOff);
        this.swOnOff = required(root, R.id.swOnOff);
        this.imgOn = required(root, R.id.imgOn);
        // The seven speaker images and the two power buttons are separate lookups; none of them is
        // a copy of another field.
        this.imgLoudspeakerFL = required(root, R.id.imgLoudspeakerFL);
        this.imgLoudspeakerC1 = required(root, R.id.imgLoudspeakerC1);
        this.imgLoudspeakerC2 = required(root, R.id.imgLoudspeakerC2);
        this.imgLoudspeakerFR = required(root, R.id.imgLoudspeakerFR);
        this.imgPower3D = required(root, R.id.imgPower3D);
        this.imgPower8D = required(root, R.id.imgPower8D);
        this.imgLoudspeakerBL = required(root, R.id.imgLoudspeakerBL);
        this.imgLoudspeakerBC = required(root, R.id.imgLoudspeakerBC);
        this.imgLoudspeakerBR = required(root, R.id.imgLoudspeakerBR);
        // q must follow the swOnOff lookup because it copies that field; placed earlier, it would
        // hold null.
        this.q = swOnOff;
        this.imgPowerState = required(root, R.id.imgPowerState);
        // m and l copy imgOff and imgOn, which are already set above, so they are the same view
        // objects rather than second lookups.
        this.m = imgOff;
        this.l = imgOn;
        this.imgBg3D = required(root, R.id.imgBg3D);
        this.imgBg8D = required(root, R.id.imgBg8D);
    }

    /**
     * Returns the identical root object that getRoot returns, so either accessor may be used.
     */
    @NonNull
    public ConstraintLayout a() {
        return root;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSoundEffectBinding inflate(@NonNull final LayoutInflater inflater,
                                                     @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching happens only when attachToParent is true and a parent exists; otherwise the
        // caller adds the root.
        final View root = inflater.inflate(R.layout.fragment_sound_effect, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentSoundEffectBinding((ConstraintLayout) root);
    }
}
