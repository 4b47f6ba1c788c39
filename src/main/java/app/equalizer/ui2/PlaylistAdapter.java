/*
 * A RecyclerView scroll listener that stores a fragment and an index but overrides no callbacks,
 * so scroll events reach only the base class's empty handlers.
 */
package app.equalizer.ui2;

import app.base.BaseFragment;

public final class PlaylistAdapter extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
    public final int index;

    public final BaseFragment owner;

    public PlaylistAdapter(BaseFragment baseFragment, int index) {
        super();
        this.index = index;
        this.owner = baseFragment;
    }
}
