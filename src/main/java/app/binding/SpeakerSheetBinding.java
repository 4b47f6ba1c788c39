/*
 * Binds the sheet's header (thumbnail, title, on/off switch), a divider, the centre speaker image
 * and seven loudspeaker images under a LinearLayout root. inflate creates the view detached, adds
 * it to the parent when attachToParent is set, and delegates to bind, which casts the root and
 * runs the constructor. Each child is looked up through RequiredViews.required, so the first
 * absent id stops construction with its resource name.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.elmeza.volume.booter.equalizer.R;

/** Binding of the 3D speaker sheet (layout speaker_sheet): the switch and the seven speakers around the seat. */
public final class SpeakerSheetBinding {
    public final LinearLayout root;
    public final AppCompatImageView imgThumb;
    public final AppCompatTextView tv3d;
    public final SwitchCompat swOnOff;
    public final View viewDivide;
    public final AppCompatImageView imgSpeakerCenter;
    public final AppCompatImageView imgLoudspeakerFL;
    public final AppCompatImageView imgLoudspeakerFR;
    public final AppCompatImageView imgLoudspeakerC1;
    public final AppCompatImageView imgLoudspeakerC2;
    public final AppCompatImageView imgLoudspeakerBL;
    public final AppCompatImageView imgLoudspeakerBC;
    public final AppCompatImageView imgLoudspeakerBR;

    /**
     * Lookup order follows the field order. Example: if imgLoudspeakerC2 is absent, the eight
     * lookups before it succeed and the exception names imgLoudspeakerC2.
     */
    private SpeakerSheetBinding(@NonNull final LinearLayout root) {
        this.root = root;
        this.imgThumb = required(root, R.id.imgThumb);
        this.tv3d = required(root, R.id.tv3d);
        // swOnOff is typed as SwitchCompat, so the layout's switch must be that class or a
        // subclass, or the assignment throws ClassCastException.
        this.swOnOff = required(root, R.id.swOnOff);
        this.viewDivide = required(root, R.id.viewDivide);
        this.imgSpeakerCenter = required(root, R.id.imgSpeakerCenter);
        this.imgLoudspeakerFL = required(root, R.id.imgLoudspeakerFL);
        this.imgLoudspeakerFR = required(root, R.id.imgLoudspeakerFR);
        this.imgLoudspeakerC1 = required(root, R.id.imgLoudspeakerC1);
        this.imgLoudspeakerC2 = required(root, R.id.imgLoudspeakerC2);
        this.imgLoudspeakerBL = required(root, R.id.imgLoudspeakerBL);
        this.imgLoudspeakerBC = required(root, R.id.imgLoudspeakerBC);
        this.imgLoudspeakerBR = required(root, R.id.imgLoudspeakerBR);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SpeakerSheetBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false returns the sheet's own root rather than the parent, so bind's
        // LinearLayout cast sees the right view.
        final View view = inflater.inflate(R.layout.speaker_sheet, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SpeakerSheetBinding bind(@NonNull final View rootView) {
        // bind also accepts a view inflated elsewhere, provided its root is a LinearLayout holding
        // all twelve ids.
        return new SpeakerSheetBinding((LinearLayout) rootView);
    }
}
