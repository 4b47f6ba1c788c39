/*
 * Plain-function form of Context.applyLocale, for callers that pass the context as an argument.
 */
package app.ui

import android.content.Context

fun applyLocale(context: Context) = context.applyLocale()
