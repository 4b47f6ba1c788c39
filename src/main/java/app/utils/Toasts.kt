package app.utils

import android.content.Context
import app.ui.showToast as toast

/** A short toast (app.ui's showToast, called with the context first). */
fun showToast(context: Context, message: String) = context.toast(message)
