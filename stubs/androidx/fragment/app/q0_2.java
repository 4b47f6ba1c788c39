// Stand-in for FragmentManager's menu provider (fragment 1.4+, R8 name q0_2): a prepares its fragment
// manager's options menu.
package androidx.fragment.app;

import android.view.Menu;

import viewcompat.MenuProvider;

public final class q0_2 implements MenuProvider {
    public final Menus a;

    public q0_2(FragmentManager manager) {
        this.a = new Menus(manager);
    }

    public static final class Menus {
        private final FragmentManager manager;

        Menus(FragmentManager manager) {
            this.manager = manager;
        }

        public boolean dispatchPrepareOptionsMenu(Menu menu) {
            return manager.dispatchPrepareOptionsMenu(menu);
        }
    }
}
