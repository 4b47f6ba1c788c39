/*
 * Binds the search layout's views once at inflation, so the screen reads them as fields instead of
 * finding them by id each time. inflate creates the view tree, and the private constructor
 * resolves every listed child under root by its id. The class is final, and only inflate builds
 * it.
 */
package app.equalizer.ui2;

import static app.binding.RequiredViews.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the search screen (layout fragment_search): the search box with its icon,
 * field, clear and mic buttons, the history header and list, the result list and the host the
 * screen pushes a playlist's detail into.
 */
public final class SearchBinding {

    /**
     * The top view of the inflated tree; getRoot returns this same object.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout clSearch;
    public final AppCompatImageView imgSearch;
    public final SearchView svSearchMedia;
    public final AppCompatImageView imgDelete;
    public final AppCompatImageView imgMic;
    public final AppCompatTextView tvRecentSearched;
    public final AppCompatTextView tvIconSleep;
    public final AppCompatTextView tvSearchHistory;
    public final RecyclerView rcvHistory;
    public final RecyclerView rcvSearch;
    public final FrameLayout fragmentHost;

    /**
     * The caller must pass the root of fragment_search, because every id below is looked up under
     * it.
     */
    private SearchBinding(@NonNull final ConstraintLayout root) {
        this.root = root;
        this.clSearch = required(root, R.id.clSearch);
        this.imgSearch = required(root, R.id.imgSearch);
        this.svSearchMedia = required(root, R.id.svSearchMedia);
        this.imgDelete = required(root, R.id.imgDelete);
        this.imgMic = required(root, R.id.imgMic);
        this.tvRecentSearched = required(root, R.id.tvRecentSearched);
        this.tvIconSleep = required(root, R.id.tvIconSleep);
        this.tvSearchHistory = required(root, R.id.tvSearchHistory);
        this.rcvHistory = required(root, R.id.rcvHistory);
        this.rcvSearch = required(root, R.id.rcvSearch);
        this.fragmentHost = required(root, R.id.fragmentHost);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchBinding inflate(@NonNull final LayoutInflater inflater,
                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take layout parameters from
        // the parent, and leaves attachment to the check below.
        final View root = inflater.inflate(R.layout.fragment_search, parent, false);
        // A null parent cannot be attached to, so attachToParent is ignored in that case.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast requires the layout's root element to be a ConstraintLayout.
        return new SearchBinding((ConstraintLayout) root);
    }
}
