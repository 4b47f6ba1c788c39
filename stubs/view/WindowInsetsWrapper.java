// Stand-in for androidx.core's WindowInsetsCompat as the R8 merge ads/wrapper/AdapterWrapper.java reads
// it: the real insets, with the system-window sides under short names and its Impl's consumed state.
package view;

import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper extends WindowInsetsCompat {
    public final InsetsImpl impl = new InsetsImpl(this);

    public WindowInsetsWrapper(WindowInsetsCompat insets) {
        super(insets);
    }

    public int getLeft() {
        return getSystemWindowInsetLeft();
    }

    public int getTop() {
        return getSystemWindowInsetTop();
    }

    public int getRight() {
        return getSystemWindowInsetRight();
    }

    public int getBottom() {
        return getSystemWindowInsetBottom();
    }
}
