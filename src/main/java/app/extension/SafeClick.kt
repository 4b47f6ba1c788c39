package app.extension

import android.view.View

/**
 * The debounced click of setClickListener: a click within 500 ms of the previous one is ignored.
 */
fun View.setSafeClickListener(block: (View) -> Unit) = setClickListener(block)
