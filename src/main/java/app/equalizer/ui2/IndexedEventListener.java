/*
 * An ActionCallback that only stores a fragment and an index given at construction, adding no
 * methods of its own.
 */
package app.equalizer.ui2;

import app.base.BaseFragment;
import callback.ActionCallback;

public final class IndexedEventListener implements ActionCallback {
    public final int index;

    public final BaseFragment source;

    public IndexedEventListener(BaseFragment baseFragment, int index) {
        this.index = index;
        this.source = baseFragment;
    }
}
