// Stand-in for appcompat's Toolbar.OnMenuItemClickListener under its R8 name.
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface x3_2 {
    boolean onMenuItemClick(MenuItem item);
}
