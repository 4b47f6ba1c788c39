/*
 * Lambda form of setOnClickListener for any view.
 */
package app.adapter

import android.view.View

/** Runs action with the clicked view on each click. */
fun View.setOnClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
