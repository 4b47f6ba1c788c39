/*
 * The constructor resolves every id through RequiredViews.required in declaration order. It then
 * fills btnTimerMediaSave and lazyHolder by pointing them at btnCancel and btnStart, so each pair
 * is one button object and a style set through either name lands on the same view. Unlike the
 * bindings that delegate to bind, inflate here builds the binding directly and attaches it only
 * when a parent was given. getSecondPicker returns the same picker as secondsPicker.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.custom.timePicker.NumberPicker;

/**
 * Holds the views of the sleep timer screen (layout fragment_sleep_timer): the toolbar, the hour,
 * minute and second pickers with their dividers, the remaining-time row, the four preset rows
 * (15, 30, 45 and 60 minutes), the start and cancel buttons and the bottom banner.
 */
public final class FragmentSleepTimerBinding {

    public final ConstraintLayout root;
    public final ToolbarTitleBinding toolbar;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondsPicker;
    public final AppCompatTextView divideLeft;
    public final AppCompatTextView divideRight;
    public final ConstraintLayout layoutShowTime;
    public final AppCompatTextView tvDuration;
    public final ConstraintLayout layoutFifteenMinutes;
    public final ConstraintLayout layoutThirtyMinutes;
    public final ConstraintLayout layoutFortyFiveMinutes;
    public final ConstraintLayout layoutSixtyMinutes;
    public final AppCompatButton btnStart;
    public final AppCompatButton btnCancel;
    public final ConstraintLayout bannerBottom;
    /** The timer's heading over the remaining time, and the labels under the three pickers. */
    public final AppCompatTextView tvTimer;
    public final AppCompatTextView numberTwo;
    public final AppCompatTextView numberThree;
    public final AppCompatTextView numberFour;
    /** The four preset rows' icons and labels, in row order (15, 30, 45, 60 minutes). */
    public final AppCompatImageView tvStopTimer;
    public final AppCompatImageView ivTimerMedia;
    public final AppCompatImageView cvTimer;
    public final AppCompatImageView ivAddTimer;
    public final AppCompatTextView tv1;
    public final AppCompatTextView tv2;
    public final AppCompatTextView tv3;
    public final AppCompatTextView tv4;
    /** ThemeColorHandler's names for the cancel and start buttons. */
    public final AppCompatButton btnTimerMediaSave;
    public final AppCompatButton lazyHolder;

    private FragmentSleepTimerBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        // The toolbar here is a ToolbarTitleBinding, so imgLeft and txtTitle are checked under the
        // toolbar view only, and its ivBack and tvTitleToolbar names come with it.
        this.toolbar = ToolbarTitleBinding.bind(required(root, R.id.toolbar));
        this.hourPicker = required(root, R.id.hourPicker);
        this.minutePicker = required(root, R.id.minutePicker);
        this.secondsPicker = required(root, R.id.secondsPicker);
        this.divideLeft = required(root, R.id.divideLeft);
        this.divideRight = required(root, R.id.divideRight);
        this.layoutShowTime = required(root, R.id.layoutShowTime);
        this.tvDuration = required(root, R.id.tvDuration);
        this.layoutFifteenMinutes = required(root, R.id.layoutFifteenMinutes);
        this.layoutThirtyMinutes = required(root, R.id.layoutThirtyMinutes);
        this.layoutFortyFiveMinutes = required(root, R.id.layoutFortyFiveMinutes);
        this.layoutSixtyMinutes = required(root, R.id.layoutSixtyMinutes);
        this.btnStart = required(root, R.id.btnStart);
        this.btnCancel = required(root, R.id.btnCancel);
        this.bannerBottom = required(root, R.id.bannerBottom);
        this.tvTimer = required(root, R.id.tvTimer);
        this.numberTwo = required(root, R.id.numberTwo);
        this.numberThree = required(root, R.id.numberThree);
        this.numberFour = required(root, R.id.numberFour);
        this.tvStopTimer = required(root, R.id.tvStopTimer);
        this.ivTimerMedia = required(root, R.id.ivTimerMedia);
        this.cvTimer = required(root, R.id.cvTimer);
        this.ivAddTimer = required(root, R.id.ivAddTimer);
        this.tv1 = required(root, R.id.tv1);
        this.tv2 = required(root, R.id.tv2);
        this.tv3 = required(root, R.id.tv3);
        this.tv4 = required(root, R.id.tv4);
        // These two assignments must stay after btnCancel and btnStart are set, because reading a
        // blank final field before it is assigned does not compile. They share the existing button
        // objects rather than looking them up again.
        this.btnTimerMediaSave = btnCancel;
        this.lazyHolder = btnStart;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSleepTimerBinding inflate(@NonNull final LayoutInflater inflater,
                                                    @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_sleep_timer, parent, false);
        // Attaching needs both the flag and a non-null parent; with a null parent the view is
        // returned unattached even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires a ConstraintLayout root; the constructor then throws
        // NullPointerException for the first required id the layout lacks.
        return new FragmentSleepTimerBinding((ConstraintLayout) root);
    }

    /** The seconds picker under SleepTimerPresetListener's name. */
    @NonNull
    public NumberPicker getSecondPicker() {
        // Returns the field itself, so both names always give the same NumberPicker.
        return secondsPicker;
    }
}
