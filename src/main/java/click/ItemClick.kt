/*
 * Sets a click listener that replaces any earlier one and runs on every tap, with no throttling.
 */
package click

import android.view.View

/** Runs action with the clicked view on each click. */
fun View.setOnItemClick(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
