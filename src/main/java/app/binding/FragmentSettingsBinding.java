/*
 * Binds the theme screen's ViewPager2, theme list RecyclerView and apply text, beneath a toolbar
 * bound as a ToolbarImageBinding. inflate creates the root detached, adds it when attachToParent
 * is true, and passes it to bind. The constructor resolves each id in field order and throws on
 * the first absent one.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmeza.volume.booter.equalizer.R;

/** Binding of the theme screen pushed for SettingsState (layout fragment_settings). */
public final class FragmentSettingsBinding {
    public final LinearLayout root;
    public final ToolbarImageBinding toolbar;
    public final ViewPager2 viewPager;
    public final RecyclerView rcvTheme;
    public final AppCompatTextView btnApply;

    private FragmentSettingsBinding(@NonNull final LinearLayout root) {
        this.root = root;
        this.toolbar = ToolbarImageBinding.bind(required(root, R.id.toolbar));
        this.viewPager = required(root, R.id.viewPager);
        this.rcvTheme = required(root, R.id.rcvTheme);
        // btnApply is typed as AppCompatTextView, so the layout's apply control has to be that
        // class or a subclass, or the assignment from the generic lookup throws
        // ClassCastException.
        this.btnApply = required(root, R.id.btnApply);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View view = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull final View rootView) {
        // Casting to LinearLayout ties the binding to that root type; a caller passing a different
        // root gets ClassCastException.
        return new FragmentSettingsBinding((LinearLayout) rootView);
    }
}
