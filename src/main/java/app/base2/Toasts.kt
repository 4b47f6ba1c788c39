package app.base2

import android.content.Context

/** A short toast of [message] (app.ui's showToast) under the name PlaylistResultCollector imports. */
fun Context?.showToast(message: String) = app.ui.showToast(this, message)
