/*
 * Inflates the equalizer tab and exposes its views, many under two or three names: fixed fields
 * for the screen, plus aliases the theme collector and the seek-bar log listener read. The
 * constructor fetches each distinct view once by id and points every alias at the very same
 * object, so a change through one name shows through all.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import com.elmeza.volume.booter.equalizer.ui.custom.ShaderSeekArc;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.custom.AnalogControllerView;
import com.elmeza.volume.booter.equalizer.ui.custom.EqualizerSeekbarView;

/**
 * Holds the views of the equalizer tab (layout fragment_equalizer): the power button, the preset
 * name with its drop-down list, five bands, the bass and virtualizer knobs and the save button.
 */
public final class EqualizerBinding2 {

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
    /** The theme collector's (EqualizerFragmentCollector) names for the views above. */
    public final EqualizerSeekbarView dial1, dial2, dial3, dial4, dial5;
    public final AnalogControllerView sbBass, sbVirtualizer;
    public final AppCompatImageView imgTurnOnEq;
    public final ConstraintLayout backgroundView, dialogBackground;
    public final AppCompatImageView tintImage;
    /** The views only some themes show. */
    public final SwitchCompat switchTurnOnEq;
    public final AppCompatImageView imgOn, imgOff, imgDecorateTop;
    public final View viewOverlay;
    public final ShaderSeekArc arcBass, arcVirtualizer;
    public final AppCompatTextView tvBand1, tvBand2, tvBand3, tvBand4, tvBand5;
    public final AppCompatTextView tvBassValue, tvVirtualizerValue, tvBassLabel, tvVirtualizerLabel;
    /** SeekBarLogListener's names for the bass (left) and virtualizer (right) values. */
    public final AppCompatTextView leftValueText, rightValueText;

    /**
     * Looks up every id once against the tab's root; the alias assignments add no lookups, they
     * copy references already held.
     */
    private EqualizerBinding2(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.imgPower = required(root, R.id.imgPower);
        this.tvEqualizerName = required(root, R.id.tvEqualizerName);
        this.imgDropDown = required(root, R.id.imgDropDown);
        this.layoutEq = required(root, R.id.layoutEq);
        // imgArrow, and below it tintImage, are the drop-down icon itself, so tinting or rotating
        // one affects the other names too.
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
        // Java forbids reading a blank final field before it is assigned, so these alias lines
        // have to stay below the lookups they copy; moving one above its source fails to compile.
        this.dial1 = sbBand1;
        this.dial2 = sbBand2;
        this.dial3 = sbBand3;
        this.dial4 = sbBand4;
        this.dial5 = sbBand5;
        // Here knob1 becomes sbBass and knob2 sbVirtualizer; swapping the two lines would swap
        // which knob the collector treats as bass.
        this.sbBass = knob1;
        this.sbVirtualizer = knob2;
        this.imgTurnOnEq = imgPower;
        // backgroundView is the root layout itself and dialogBackground the EQ panel, so styling
        // the background colours the whole tab.
        this.backgroundView = root;
        this.dialogBackground = layoutEq;
        this.tintImage = imgDropDown;
        this.switchTurnOnEq = required(root, R.id.switchTurnOnEq);
        this.imgOn = required(root, R.id.imgOn);
        this.imgOff = required(root, R.id.imgOff);
        this.imgDecorateTop = required(root, R.id.imgDecorateTop);
        this.viewOverlay = required(root, R.id.viewOverlay);
        this.arcBass = required(root, R.id.arcBass);
        this.arcVirtualizer = required(root, R.id.arcVirtualizer);
        this.tvBand1 = required(root, R.id.tvBand1);
        this.tvBand2 = required(root, R.id.tvBand2);
        this.tvBand3 = required(root, R.id.tvBand3);
        this.tvBand4 = required(root, R.id.tvBand4);
        this.tvBand5 = required(root, R.id.tvBand5);
        this.tvBassValue = required(root, R.id.tvBassValue);
        this.tvVirtualizerValue = required(root, R.id.tvVirtualizerValue);
        // leftValueText and rightValueText are the bass and virtualizer value texts, so text the
        // log listener writes there is the same text tvBassValue and tvVirtualizerValue show.
        this.leftValueText = tvBassValue;
        this.rightValueText = tvVirtualizerValue;
        this.tvBassLabel = required(root, R.id.tvBassLabel);
        this.tvVirtualizerLabel = required(root, R.id.tvVirtualizerLabel);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EqualizerBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing the parent without attaching gives the root its layout params from that parent
        // while leaving the add to the code below.
        final View root = inflater.inflate(R.layout.fragment_equalizer, parent, false);
        // Adds the root only if asked and a parent exists; with a null parent the tab comes back
        // detached, never an error.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The layout's top element must be a ConstraintLayout for this cast to succeed; the same
        // object then also serves as backgroundView.
        return new EqualizerBinding2((ConstraintLayout) root);
    }
}
