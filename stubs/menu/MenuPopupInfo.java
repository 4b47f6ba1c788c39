// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo: the menu one open popup shows.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class MenuPopupInfo {
    public final MenuBuilder menu;

    public MenuPopupInfo(MenuBuilder menu) {
        this.menu = menu;
    }
}
