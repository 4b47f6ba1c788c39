/*
 * Binds the home screen's toolbar, tab row and RecyclerView under a LinearLayout root, using the
 * same inflate-then-bind path as the other screen bindings. Every child is required, so
 * construction fails with the missing id's resource name rather than leaving a null field.
 */
package app.binding;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.elmeza.volume.booter.equalizer.R;

/** Binding of the home screen (layout fragment_home). */
public final class FragmentHomeBinding {
    public final LinearLayout root;
    public final ToolbarImageBinding toolbar;
    public final TabLayout tabLayout;
    public final RecyclerView rcvWidget;

    private FragmentHomeBinding(@NonNull final LinearLayout root) {
        this.root = root;
        // The toolbar is wrapped in its own ToolbarImageBinding, which checks ivImage1, tvTitle
        // and ivImage2 under that view; a toolbar missing any of them fails here too.
        this.toolbar = ToolbarImageBinding.bind(required(root, R.id.toolbar));
        this.tabLayout = required(root, R.id.tabLayout);
        this.rcvWidget = required(root, R.id.rcvWidget);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, not the parent, so
        // the cast in bind sees the LinearLayout.
        final View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull final View rootView) {
        return new FragmentHomeBinding((LinearLayout) rootView);
    }
}
