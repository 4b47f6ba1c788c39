package app.ui

import android.content.Context

/** Shows a short toast; the two-argument form the playlist detail's collector calls. */
fun showToast(context: Context?, message: String) = context.showToast(message)
