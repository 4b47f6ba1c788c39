package app.extension

import android.view.View
import app.ui.DebouncedClickListener

/**
 * Clicks that come within 500 ms of the previous one are ignored (see DebouncedClickListener).
 */
fun View.setClickListener(block: (View) -> Unit) = setOnClickListener(DebouncedClickListener(block))
