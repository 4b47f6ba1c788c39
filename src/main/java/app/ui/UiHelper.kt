/*
 * Makes the Context extension helpers callable as static methods from Java. Each method passes its
 * context on as the receiver.
 */
package app.ui

import android.content.Context
import android.view.View

/** The static form of ContextUtilsKt's toast and keyboard helpers. */
object UiHelper {
    /**
     * toast and showToast show the same short toast; only their names differ.
     */
    @JvmStatic
    fun toast(context: Context, message: String) = context.showToast(message)

    @JvmStatic
    fun showToast(context: Context, message: String) = context.showToast(message)

    @JvmStatic
    fun createSongEntity(context: Context, id: Long, file: java.io.File) = context.toSongEntity(id, file)

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) = context.hideKeyboard(view)
}
