/*
 * Builds and holds the views of the controls screen. inflate creates the root without attaching
 * it, optionally adds it to the parent, then hands it to bind, whose constructor looks up each
 * child through RequiredViews.required. The toolbar is a nested ToolbarImageBinding bound from the
 * included toolbar view, so its own children are checked too.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elmeza.volume.booter.equalizer.R;

/** Binding of the controls screen (layout fragment_controls). */
public final class FragmentControlsBinding {
    public final LinearLayout root;
    public final ToolbarImageBinding toolbar;
    public final AppCompatTextView tvHeader;

    private FragmentControlsBinding(@NonNull final LinearLayout root) {
        this.root = root;
        // The nested binding receives the toolbar view itself, so ids such as tvTitle are searched
        // only under it, not across the whole screen.
        this.toolbar = ToolbarImageBinding.bind(required(root, R.id.toolbar));
        this.tvHeader = required(root, R.id.tvHeader);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentControlsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view, so attachment happens at most
        // once, below, while the parent still supplies the layout params.
        final View view = inflater.inflate(R.layout.fragment_controls, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentControlsBinding bind(@NonNull final View rootView) {
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException before any child lookup.
        return new FragmentControlsBinding((LinearLayout) rootView);
    }
}
