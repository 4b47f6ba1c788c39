// Stand-in for Material's tab view (its content size is private in material 1.2.1): the content is
// the whole view.
package tabs;

import android.content.Context;
import android.widget.LinearLayout;

public class TabView extends LinearLayout {
    public TabView(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return getWidth();
    }

    public int getContentHeight() {
        return getHeight();
    }
}
