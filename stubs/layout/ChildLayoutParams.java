// Stand-in for CoordinatorLayout.LayoutParams as the R8 merge ads/wrapper/AdapterWrapper.java reads it:
// its behavior under a plain field (private in the real class).
package layout;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
