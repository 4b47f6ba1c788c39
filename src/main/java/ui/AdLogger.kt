/*
 * Two view helpers for list rows. The colour setter forwards to the top-level setColor, and the
 * inflater takes its LayoutInflater from the given view's context, so the inflated layout gets
 * that view's theme.
 */
package ui

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes

/**
 * The rows' text-colour helper (R8 kept it under this name; it logs nothing).
 */
object AdLogger {

    /** Sets textView's colour to the colour resource, resolved through view's context. */
    fun setTextColorRes(view: View, @ColorRes color: Int, textView: TextView) {
        setColor(view, color, textView)
    }

    /** Inflates [layout] in the context of [view], into [root] when [attach] (LayoutInflater). */
    fun inflate(view: View, layout: Int, root: android.view.ViewGroup?, attach: Boolean): View =
        android.view.LayoutInflater.from(view.context).inflate(layout, root, attach)
}
