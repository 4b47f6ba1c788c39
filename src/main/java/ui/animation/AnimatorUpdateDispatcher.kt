/*
 * Routes each animator frame to one of four behaviours, casting the target to the type that kind
 * expects, so a target that does not match kind throws ClassCastException on the first frame.
 */
package ui.animation

import android.animation.ValueAnimator
import com.applovin.exoplayer2.ui.d_2
import com.elmeza.volume.booter.equalizer.ui.custom.TabLayoutIndicatorView
import effects.AlphaTarget

// Forwards animator updates to one of several targets, chosen by kind.
class AnimatorUpdateDispatcher(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val drawable = (target as DispatcherKey)
                // An enabled drawable only redraws itself; otherwise the listener, if set,
                // receives the source's current value.
                if (drawable.state == ViewState.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    val listener = drawable.listener
                    if (listener != null) {
                        listener.onValueChanged(drawable.source.currentValue())
                    }
                }
            }
            1 -> d_2.b(target as d_2, animation)
            2 -> {
                val indicatorView = (target as TabLayoutIndicatorView)
                val currentIndicatorImage = indicatorView.indicatorImage
                if (currentIndicatorImage != null) {
                    // The animator must produce Float values, as ValueAnimator.ofFloat does; an
                    // Int animator fails this cast.
                    val smoothValue = animation.getAnimatedValue() as Float
                    // Subtracting half the offset centres the image on the animated value: value
                    // 200 with offset 40 gives x = 180.
                    currentIndicatorImage.setX(smoothValue - (indicatorView.offset / 2))
                }
            }
            else -> {
                val state = (target as AlphaTarget)
                val alpha = animation.getAnimatedValue() as Float
                state.targetView.setAlpha(alpha)
            }
        }
    }
}
