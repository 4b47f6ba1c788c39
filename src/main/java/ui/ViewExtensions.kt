/*
 * Top-level view helpers: an inflate that uses the group's own context, and a colour setter that
 * resolves a resource id through ContextCompat.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * Pass attachToRoot false when a RecyclerView or adapter adds the view itself.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layout, root, attachToRoot)

/** Sets textView's colour to the colour resource, resolved through view's context. */
fun setColor(view: View, @ColorRes color: Int, textView: TextView) {
    textView.setTextColor(ContextCompat.getColor(view.context, color))
}
