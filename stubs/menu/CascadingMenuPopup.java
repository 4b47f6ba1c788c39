// Stand-in for AppCompat's CascadingMenuPopup: the handler its hover actions post to and its open
// popups, outermost first.
package menu;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class CascadingMenuPopup {
    public final Handler handler;
    public final List<MenuPopupInfo> popups = new ArrayList<>();

    public CascadingMenuPopup(Handler handler) {
        this.handler = handler;
    }
}
