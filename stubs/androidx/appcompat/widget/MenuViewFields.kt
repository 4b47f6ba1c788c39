// AppCompat's package-private menu fields under the R8 names app/concurrent/MultiTypeHolder.kt's menu
// callback reads (ActionMenuView.A and .v, Toolbar.I), and Toolbar.G, the menu-host helper of AppCompat
// 1.4+, which 1.3.1 lacks: its toolbar has no menu providers, so only the click listener handles items.
package androidx.appcompat.widget

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

val ActionMenuView.A: ActionMenuView.OnMenuItemClickListener? get() = mOnMenuItemClickListener

val ActionMenuView.v: MenuBuilder.Callback? get() = mMenuBuilderCallback

val Toolbar.I: Toolbar.OnMenuItemClickListener? get() = mOnMenuItemClickListener

val Toolbar.G: ToolbarMenuHost get() = ToolbarMenuHost

object ToolbarMenuHost {
    fun a(item: MenuItem): Boolean = false
}
