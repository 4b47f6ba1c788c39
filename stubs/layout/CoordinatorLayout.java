// Stand-in for the real CoordinatorLayout's private insets state, under the R8 field names that
// ads/wrapper/AdapterWrapper.java's kind 4 (CoordinatorLayout's own insets listener) reads: n, the last
// insets, and o, whether the status bar background draws. Nothing in the app constructs it.
package layout;

import android.content.Context;

import view.WindowInsetsWrapper;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsWrapper n;
    public boolean o;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
