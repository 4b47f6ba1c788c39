package helpers

import android.view.View

/** The app's view and text helpers used by the list rows. */
object ViewFinder {

    /** The child of [root] with [id], or null (ViewBindings.findChildViewById). */
    @JvmStatic
    fun findOptionalViewById(id: Int, root: View): View? = root.findViewById(id)

    /** "[count] [plural]" for any count but one, "1 [single]" for one. */
    @JvmStatic
    fun pluralize(count: Int, plural: String, single: String): String =
        helper.ViewFinder.checkPlural(count, plural, single)
}
