/*
 * Inflates the now-playing editing sheet and keeps each of its views in a final field, so the
 * sheet's code reads them without repeated lookups. inflate builds the view tree, optionally
 * attaches it, and hands the root to the private constructor, which fetches every view by id
 * through RequiredViews.required.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.elmeza.volume.booter.equalizer.R;
import com.elmeza.volume.booter.equalizer.ui.custom.EditingSeekBarView;

/**
 * Holds the views of the now-playing editing sheet (layout editing_sheet): the editing row, the four
 * speed buttons, the bass and virtualizer bars, the EQ and 3D panels, the volume bar and the overlay
 * shown while a speed is being stored.
 */
public final class EditingSheetBinding {

    public final FrameLayout root;
    public final LinearLayout layoutEditing;
    public final AppCompatImageView imgEditing;
    public final AppCompatTextView tvEditing;
    public final AppCompatTextView tvSpeed;
    public final LinearLayout layoutSpeed0;
    public final LinearLayout layoutSpeed1;
    public final LinearLayout layoutSpeed2;
    public final LinearLayout layoutSpeed3;
    public final AppCompatTextView tvSpeed0;
    public final AppCompatTextView tvSpeed1;
    public final AppCompatTextView tvSpeed2;
    public final AppCompatTextView tvSpeed3;
    public final AppCompatTextView tvBass;
    /**
     * The bass and virtualizer bars are typed as the custom EditingSeekBarView, unlike the volume
     * bar's plain SeekBar, so code reaching them gets that class's own methods.
     */
    public final EditingSeekBarView seekBarBass;
    public final AppCompatTextView tvVirtualizer;
    public final EditingSeekBarView seekBarVirtualizer;
    public final LinearLayout layoutEQ;
    public final AppCompatImageView imgThumbEq;
    public final AppCompatTextView tvEq;
    public final LinearLayout layout3D;
    public final AppCompatImageView thumbImage;
    public final AppCompatImageView image3d;
    public final AppCompatTextView tv3d;
    public final AppCompatTextView tvVolume;
    public final SeekBar seekBar;
    public final View viewOverlay;

    /**
     * Private, so inflate is the only way in; every lookup runs against the sheet's own root,
     * once, at construction.
     */
    private EditingSheetBinding(@NonNull final FrameLayout root) {
        this.root = root;
        this.layoutEditing = required(root, R.id.layoutEditing);
        this.imgEditing = required(root, R.id.imgEditing);
        this.tvEditing = required(root, R.id.tvEditing);
        this.tvSpeed = required(root, R.id.tvSpeed);
        this.layoutSpeed0 = required(root, R.id.layoutSpeed0);
        this.layoutSpeed1 = required(root, R.id.layoutSpeed1);
        this.layoutSpeed2 = required(root, R.id.layoutSpeed2);
        this.layoutSpeed3 = required(root, R.id.layoutSpeed3);
        this.tvSpeed0 = required(root, R.id.tvSpeed0);
        this.tvSpeed1 = required(root, R.id.tvSpeed1);
        this.tvSpeed2 = required(root, R.id.tvSpeed2);
        this.tvSpeed3 = required(root, R.id.tvSpeed3);
        this.tvBass = required(root, R.id.tvBass);
        this.seekBarBass = required(root, R.id.seekBarBass);
        this.tvVirtualizer = required(root, R.id.tvVirtualizer);
        this.seekBarVirtualizer = required(root, R.id.seekBarVirtualizer);
        this.layoutEQ = required(root, R.id.layoutEQ);
        this.imgThumbEq = required(root, R.id.imgThumbEq);
        this.tvEq = required(root, R.id.tvEq);
        this.layout3D = required(root, R.id.layout3D);
        this.thumbImage = required(root, R.id.thumbImage);
        this.image3d = required(root, R.id.image3d);
        this.tv3d = required(root, R.id.tv3d);
        this.tvVolume = required(root, R.id.tvVolume);
        this.seekBar = required(root, R.id.seekBar);
        this.viewOverlay = required(root, R.id.viewOverlay);
    }

    /**
     * Returns the inflated top view, the one to attach or set as content when inflate was told not
     * to attach.
     */
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditingSheetBinding inflate(@NonNull final LayoutInflater inflater,
                                              @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the root take the parent's
        // layout params without being added yet; a null parent leaves the root with no params from
        // it.
        final View root = inflater.inflate(R.layout.editing_sheet, parent, false);
        // Attaching by hand, only when asked and a parent exists, keeps attachToParent true with a
        // null parent from failing; it then simply returns an unattached sheet.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast fixes the layout's top element as a FrameLayout; any other root type throws
        // ClassCastException here.
        return new EditingSheetBinding((FrameLayout) root);
    }
}
