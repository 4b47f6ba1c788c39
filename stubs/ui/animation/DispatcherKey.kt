// Stand-in for Lottie's LottieDrawable (its async-updates flag, composition layer and animator are private there), whose progress listener R8 merged into AnimatorUpdateDispatcher kind 0.
package ui.animation

import android.graphics.drawable.Drawable

abstract class DispatcherKey : Drawable() {
    abstract val state: ViewState?
    abstract val listener: ValueListener?
    abstract val source: ValueSource
}

interface ValueListener {
    fun onValueChanged(value: Float)
}

interface ValueSource {
    fun currentValue(): Float
}

enum class ViewState {
    ENABLED
}
