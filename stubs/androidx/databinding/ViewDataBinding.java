// Stand-in for androidx.databinding's ViewDataBinding (its runtime AAR is not served): the root view,
// the pending-bindings hooks the generated bindings override, and mapBindings under the name t.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** Runs the pending bindings at once; there is no choreographer frame to wait for here. */
    protected void requestRebind() {
        executeBindings();
    }

    /**
     * mapBindings: fills views with the root at index 0 and every descendant whose id is in
     * viewIds at the index the map gives it.
     */
    protected static void t(View root, Object[] views, SparseIntArray viewIds, boolean isRoot) {
        if (isRoot) {
            views[0] = root;
        }
        // Only view ids place a view here, whereas the real mapBindings also places views by their
        // binding_ and layout/ tags and fills included layouts.
        final int index = viewIds.get(root.getId(), -1);
        if (index >= 0) {
            views[index] = root;
        }
        if (root instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                t(group.getChildAt(i), views, viewIds, false);
            }
        }
    }
}
