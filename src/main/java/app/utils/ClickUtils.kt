package app.utils

import android.view.View
import app.ui.setOnSingleClickListener

/** Sets the view's click action, dropping taps within 500 ms of the last one. */
fun onClick(view: View, action: (View) -> Unit) = view.setOnSingleClickListener(action)
