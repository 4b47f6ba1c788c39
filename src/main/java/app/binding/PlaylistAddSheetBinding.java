/*
 * Binds the sheet's summary text, new-playlist text and RecyclerView under a LinearLayout root.
 * inflate creates the view detached, adds it to the parent only when asked and a parent exists,
 * and constructs the binding directly. There is no bind or getRoot, so callers reach the root
 * through the root field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elmeza.volume.booter.equalizer.R;

/**
 * Holds the views of the add-to-playlist sheet (layout sheet_playlist_add): the summary line, the
 * new-playlist row and the playlists.
 */
public final class PlaylistAddSheetBinding {

    public final LinearLayout root;
    public final AppCompatTextView tvTimerSummary;
    public final AppCompatTextView tvCreatePlaylist;
    public final RecyclerView recyclerView;

    /**
     * Each lookup throws NullPointerException naming the first absent id, so no field is left
     * null.
     */
    private PlaylistAddSheetBinding(@NonNull final LinearLayout root) {
        this.root = root;
        this.tvTimerSummary = required(root, R.id.tvTimerSummary);
        this.tvCreatePlaylist = required(root, R.id.tvCreatePlaylist);
        this.recyclerView = required(root, R.id.recyclerView);
    }

    @NonNull
    public static PlaylistAddSheetBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // With attachToRoot false the returned view is the sheet's own root, which the
        // LinearLayout cast below requires.
        final View root = inflater.inflate(R.layout.sheet_playlist_add, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new PlaylistAddSheetBinding((LinearLayout) root);
    }
}
