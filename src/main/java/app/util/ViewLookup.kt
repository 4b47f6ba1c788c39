/*
 * Static findViewById for Java callers, taking the id before the view.
 */
package app.util

import android.view.View

/** Looks up a row's child views by id (PlaylistAdapter2); null when the view has no such child. */
object ViewLookup {
    @JvmStatic
    fun findChild(id: Int, view: View): View? = view.findViewById(id)
}
