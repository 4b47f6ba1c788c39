/*
 * Holds fourteen marker-line and label pairs, each found by id under a ScrollView root. inflate
 * creates the view detached, attaches it if asked, and delegates to bind, which casts the root and
 * runs the constructor. A lookup failure throws during construction, so a returned binding always
 * has every field non-null. Fields come in lineN and tvLabelN pairs that share the same N.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elmeza.volume.booter.equalizer.R;

/** Binding of EqualizerFragment2 (layout fragment_equalizer2): fourteen numbered rows, each a marker line and its label. */
public final class FragmentEqualizer2Binding {
    public final ScrollView root;
    public final View line1;
    public final AppCompatTextView tvLabel1;
    public final View line2;
    public final AppCompatTextView tvLabel2;
    public final View line3;
    public final AppCompatTextView tvLabel3;
    public final View line4;
    public final AppCompatTextView tvLabel4;
    public final View line5;
    public final AppCompatTextView tvLabel5;
    public final View line6;
    public final AppCompatTextView tvLabel6;
    public final View line7;
    public final AppCompatTextView tvLabel7;
    public final View line8;
    public final AppCompatTextView tvLabel8;
    public final View line9;
    public final AppCompatTextView tvLabel9;
    public final View line10;
    public final AppCompatTextView tvLabel10;
    public final View line11;
    public final AppCompatTextView tvLabel11;
    public final View line12;
    public final AppCompatTextView tvLabel12;
    public final View line13;
    public final AppCompatTextView tvLabel13;
    public final View line14;
    public final AppCompatTextView tvLabel14;

    /**
     * Lookups run in row order, line before label. The first id absent from the layout stops
     * construction with a NullPointerException carrying that id's resource name, so later ids are
     * never checked. Example: if tvLabel7 is missing, line1 through line7 are found and the
     * exception names tvLabel7.
     */
    private FragmentEqualizer2Binding(@NonNull final ScrollView root) {
        this.root = root;
        this.line1 = required(root, R.id.line1);
        this.tvLabel1 = required(root, R.id.tvLabel1);
        this.line2 = required(root, R.id.line2);
        this.tvLabel2 = required(root, R.id.tvLabel2);
        this.line3 = required(root, R.id.line3);
        this.tvLabel3 = required(root, R.id.tvLabel3);
        this.line4 = required(root, R.id.line4);
        this.tvLabel4 = required(root, R.id.tvLabel4);
        this.line5 = required(root, R.id.line5);
        this.tvLabel5 = required(root, R.id.tvLabel5);
        this.line6 = required(root, R.id.line6);
        this.tvLabel6 = required(root, R.id.tvLabel6);
        this.line7 = required(root, R.id.line7);
        this.tvLabel7 = required(root, R.id.tvLabel7);
        this.line8 = required(root, R.id.line8);
        this.tvLabel8 = required(root, R.id.tvLabel8);
        this.line9 = required(root, R.id.line9);
        this.tvLabel9 = required(root, R.id.tvLabel9);
        this.line10 = required(root, R.id.line10);
        this.tvLabel10 = required(root, R.id.tvLabel10);
        this.line11 = required(root, R.id.line11);
        this.tvLabel11 = required(root, R.id.tvLabel11);
        this.line12 = required(root, R.id.line12);
        this.tvLabel12 = required(root, R.id.tvLabel12);
        this.line13 = required(root, R.id.line13);
        this.tvLabel13 = required(root, R.id.tvLabel13);
        this.line14 = required(root, R.id.line14);
        this.tvLabel14 = required(root, R.id.tvLabel14);
    }

    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEqualizer2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which the ScrollView cast in bind needs.
        final View view = inflater.inflate(R.layout.fragment_equalizer2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentEqualizer2Binding bind(@NonNull final View rootView) {
        // bind also works on a view inflated elsewhere, as long as its root is a ScrollView
        // containing all twenty-eight ids.
        return new FragmentEqualizer2Binding((ScrollView) rootView);
    }
}
