// Stand-in for AppCompat's cascading-menu hover action: closes the popup after the hovered one and
// opens the hovered item's submenu.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public final class HoverRunnable implements Runnable {
    private final Object listener;
    private final MenuPopupInfo next;
    private final MenuEntry item;
    private final MenuBuilder menu;
    private final int kind;

    public HoverRunnable(Object listener, MenuPopupInfo next, MenuEntry item, MenuBuilder menu, int kind) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (next != null) {
            // AppCompat raises its close-immediately flag around this close, skipping the exit
            // animation; this stub doesn't.
            next.menu.close(false);
        }
        // 4: MenuBuilder's flag to keep the parent menu open while the submenu shows.
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 4);
        }
    }
}
