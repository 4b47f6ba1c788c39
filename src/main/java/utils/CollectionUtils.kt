package utils

import android.view.View
import app.extension.setSafeClickListener

/** Kotlin's collection helpers and the app's debounced click, as the Dropbox list calls them. */
object CollectionUtils {

    /** Sets [action] as the view's click, ignoring a click within 500 ms of the previous one. */
    @JvmStatic
    fun setClickSafe(view: View, action: (View) -> Unit) = view.setSafeClickListener(action)

    /** A new ArrayList of [items] (kotlin's toCollection(ArrayList())). */
    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
