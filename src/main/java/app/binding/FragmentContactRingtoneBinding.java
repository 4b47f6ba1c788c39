/*
 * Inflates the contact ringtone picker and holds its six views for the fragment; inflate builds
 * the tree, attaches it only on request and hands the root to a private constructor that fetches
 * each view by id once.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the contact ringtone picker (layout fragment_contact_ringtone): the back icon
 * and title, the search box the contacts are filtered by, and the contact list.
 */
public final class FragmentContactRingtoneBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView titleText;
    public final ConstraintLayout searchContainer;
    public final AppCompatImageView searchIcon;
    /**
     * Typed as AppCompat's SearchView, not android.widget.SearchView, so query listeners set on it
     * use AppCompat's listener interface.
     */
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    /**
     * Private: inflate is the only caller.
     */
    private FragmentContactRingtoneBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.backIcon = required(root, R.id.backIcon);
        this.titleText = required(root, R.id.titleText);
        this.searchContainer = required(root, R.id.searchContainer);
        this.searchIcon = required(root, R.id.searchIcon);
        this.searchView = required(root, R.id.searchView);
        this.recyclerView = required(root, R.id.recyclerView);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentContactRingtoneBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating against the parent without attaching gives the root that parent's layout
        // params; with a null parent it gets none.
        final View root = inflater.inflate(R.layout.fragment_contact_ringtone, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root is cast to ConstraintLayout, matching the field type getRoot returns.
        return new FragmentContactRingtoneBinding((ConstraintLayout) root);
    }
}
