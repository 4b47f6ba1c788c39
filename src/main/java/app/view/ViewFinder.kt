package app.view

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The hand-written bindings' child lookup, id first.
 */
object ViewFinder {
    /** The view with this id under rootView (rootView itself included), or null. */
    fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
