package utils

import android.view.View
import app.extension.setSafeClickListener

/** The debounced click (app.extension.setSafeClickListener) under the name the timer dialog calls. */
fun View.onSafeClick(block: (View) -> Unit) = setSafeClickListener(block)
