// Stand-in for AppCompat's menu item implementation (MenuItemImpl) as a cascading menu's hover sees it.
package menu;

import android.view.MenuItem;

public interface MenuEntry extends MenuItem {
}
