// AppCompat 1.4+'s Toolbar menu fields as app/concurrent/TaskHolder.java reads them (Toolbar.O, the
// menu callback; Toolbar.G.b, the menu host's providers). AppCompat 1.3.1 keeps the callback private
// and has no menu host, so none is readable and no provider is listed.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuFields {
    private ToolbarMenuFields() {
    }

    public static MenuBuilder.Callback menuCallback(Toolbar toolbar) {
        return null;
    }

    public static CopyOnWriteArrayList<Object> menuProviders(Toolbar toolbar) {
        return new CopyOnWriteArrayList<>();
    }
}
