package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elmeza.volume.booter.equalizer.R;

/** Binding of the settings screen (layout fragment_settings). */
public final class FragmentSettingsBinding {
    public final LinearLayout root;
    public final ToolbarImageBinding toolbar;

    private FragmentSettingsBinding(@NonNull final LinearLayout root) {
        this.root = root;
        this.toolbar = ToolbarImageBinding.bind(required(root, R.id.toolbar));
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
        return new FragmentSettingsBinding((LinearLayout) rootView);
    }
}
