// Stand-in for AppCompat's MenuItemHoverListener under its R8 name: h when the pointer enters an item
// of a menu, i when it leaves one.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.MenuEntry;

public interface i2_2 {
    void h(MenuBuilder menu, MenuEntry item);

    void i(MenuBuilder menu, MenuItem item);
}
