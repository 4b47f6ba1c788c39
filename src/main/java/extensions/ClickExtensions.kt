package extensions

import android.view.View
import app.ui.setOnSingleClickListener

/** The debounced click that hands the tapped view to [action]. */
fun View.setClickAction(action: (Any?) -> Unit) = setOnSingleClickListener { action(it) }
