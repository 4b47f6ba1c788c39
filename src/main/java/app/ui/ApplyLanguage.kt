package app.ui

import android.content.Context

/** Applies the saved language to this context's resources (the app's name for applyLocale). */
fun Context.applyLanguage() = applyLocale()
