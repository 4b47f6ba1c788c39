/*
 * awaitAnimation suspends until a view has been laid out, and setGradient spans a gradient across
 * a TextView's current width, which is known only after that layout.
 */
package app.equalizer.ui

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the view is laid out, so its size is known. */
suspend fun View.awaitAnimation() {
    // If the view is already laid out and no layout is pending, this returns at once without
    // suspending.
    if (isLaidOut && !isLayoutRequested) return
    suspendCancellableCoroutine { continuation -> doOnLayout { continuation.resume(Unit) } }
}

/** Paints the text with a left-to-right gradient between the two colours. */
fun TextView.setGradient(@ColorRes start: Int, @ColorRes end: Int) {
    // The gradient runs from x 0 to the width, for example 0 to 240 px. CLAMP keeps the end
    // colours beyond that range, and before layout the width is 0.
    paint.shader = LinearGradient(
        0f, 0f, width.toFloat(), 0f,
        ContextCompat.getColor(context, start), ContextCompat.getColor(context, end), Shader.TileMode.CLAMP
    )
    invalidate()
}
