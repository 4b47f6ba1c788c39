package app.utils

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Suspends until the view has been laid out; returns at once when it already is. */
suspend fun awaitLayout(view: View) = suspendCancellableCoroutine<Unit> { continuation ->
    view.doOnLayout { if (continuation.isActive) continuation.resume(Unit) }
}

/** Draws the text in a left-to-right gradient of the two colour resources. */
fun AppCompatTextView.setGradientTextColor(startColor: Int, endColor: Int) =
    com.bumptech.glide.e_2.y(this, startColor, endColor)
