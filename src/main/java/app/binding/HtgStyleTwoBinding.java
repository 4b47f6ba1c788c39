/*
 * Binds eight numbered marker-line and label pairs under a ScrollView root. inflate creates the
 * view detached, attaches it only when attachToParent is set and a parent exists, and builds the
 * binding directly. There is no separate bind entry, so this type is only made from a fresh
 * inflation.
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

/**
 * Holds the views of the how-to guide (layout htg_style_two): eight numbered steps, each a
 * marker line and its label.
 */
public final class HtgStyleTwoBinding {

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

    /**
     * Ids are resolved in pair order, line then label. The first one the layout lacks throws
     * NullPointerException with its resource name, so a built binding has all sixteen fields
     * non-null.
     */
    private HtgStyleTwoBinding(@NonNull final ScrollView root) {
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
    }

    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static HtgStyleTwoBinding inflate(@NonNull final LayoutInflater inflater,
                                             @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root, which the ScrollView
        // cast below needs; attaching is then done at most once.
        final View root = inflater.inflate(R.layout.htg_style_two, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The constructor is private and called only here, so inflation is the sole way to obtain
        // this binding.
        return new HtgStyleTwoBinding((ScrollView) root);
    }
}
