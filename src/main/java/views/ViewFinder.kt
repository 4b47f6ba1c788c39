/*
 * Java-callable helpers: a child-view lookup through ViewBindings that returns null when the id is
 * absent, and one scheduler provider created when the object initialises.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The hand-written bindings' child lookup (id, root), as FragmentSourceBinding calls it. */
object ViewFinder {
    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)

    /** The SDK's scheduler factory that app/binding/AppComponent.java wires (see db.SdkFactory). */
    @JvmField
    val schedulerFactory: javax.inject.Provider<Any?> = db.SdkFactory(0)
}
