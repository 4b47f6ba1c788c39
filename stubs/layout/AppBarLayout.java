// Stand-in for the real AppBarLayout's private insets state (material), under the R8 names that
// ads/wrapper/AdapterWrapper.java's default insets kind (AppBarLayout's own listener) reads: g, the last
// insets, and u, the status bar foreground. Nothing in the app constructs it.
package layout;

import android.content.Context;
import android.graphics.drawable.Drawable;

import view.WindowInsetsWrapper;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public WindowInsetsWrapper g;
    public Drawable u;

    public AppBarLayout(Context context) {
        super(context);
    }

    public int getTopInset() {
        return g != null ? g.getTop() : 0;
    }
}
