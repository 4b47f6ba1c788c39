package util

import android.view.View
import androidx.viewbinding.ViewBindings

/** The view with this id at or below rootView, or null. */
fun findChildViewById(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
