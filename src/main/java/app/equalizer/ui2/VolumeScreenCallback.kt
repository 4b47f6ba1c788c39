/*
 * Handles two kinds of updates for a SourcePlayingController. Kind 0 takes a new level index,
 * stores and applies it, pushes its label to three widget providers, and passes the index on
 * through l0_2.j. Every other kind takes a (song, playing) pair. For a non-null song it starts or
 * pauses both music animations, hands the visualizer bar to the bound service, rebuilds the
 * loudness enhancer for the current audio session, and may ask the visualizer to redraw.
 */
package app.equalizer.ui2

import android.media.audiofx.LoudnessEnhancer
import android.support.v4.media.d_2
import android.util.Log
import android.view.View
import utils.PlayerUtils
import com.airbnb.lottie.LottieAnimationView
import com.elmeza.volume.booter.equalizer.data.model.entity.Song
import com.elmeza.volume.booter.equalizer.service.VolumeBoosterService
import com.elmeza.volume.booter.equalizer.ui.custom.SoundVisualizerBarView
import com.elmeza.volume.booter.equalizer.vm.SourcePlayingViewModel
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget2x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x2Provider
import com.elmeza.volume.booter.equalizer.widgets.provider.Widget4x3Provider
import com.google.android.gms.internal.play_billing.l0_2
import android.content.ContextWrapper
import kotlin.jvm.internal.Lambda as LambdaBase
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function1

class VolumeScreenCallback(val owner: SourcePlayingController, val kind: Int) :
    LambdaBase<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                owner.apply {
                    // p1 must be a Number, and toInt drops any fraction, so 2.7 becomes level 2.
                    // The result also indexes levelLabels, so it must fall within that array.
                    val index = (p1 as Number).toInt()
                    // currentLevel and levelChanging are updated before applyLevel runs, and
                    // applyLevel also receives the index directly.
                    currentLevel = index
                    levelChanging = false
                    SourcePlayingController.applyLevel(this, index)
                    // Widgets are refreshed only while a context is present. All three sizes get
                    // the same label, and the context must be a ContextWrapper.
                    context?.let { context2 ->
                        val wrapper = context2 as ContextWrapper
                        SourcePlayingController.updateWidget(
                            this,
                            wrapper,
                            Widget2x2Provider::class.java,
                            levelLabels[index] as String
                        )
                        SourcePlayingController.updateWidget(
                            this,
                            wrapper,
                            Widget4x2Provider::class.java,
                            levelLabels[index] as String
                        )
                        SourcePlayingController.updateWidget(
                            this,
                            wrapper,
                            Widget4x3Provider::class.java,
                            levelLabels[index] as String
                        )
                    }
                    // The index is sent as text under the key button, so level 3 gives button=3;
                    // without an activity this step is skipped.
                    val map = hashMapOf("button" to (index.toString()))
                    activity?.let {
                        l0_2.j(it, "btnVolume", map)
                    }
                }
                return Unit
            }

            else -> {
                owner.apply {
                    // p1 must be a Pair; anything else throws ClassCastException before any view
                    // changes.
                    val (source, playing) = p1 as Pair<*, *>
                    // A null song skips every step below, including the enhancer rebuild.
                    // Otherwise playing must be a Boolean, or the cast throws.
                    if ((source as Song?) != null) {
                        playing as Boolean
                        (binding.musicAnimation as LottieAnimationView).apply {
                            visibility = View.VISIBLE
                            if (playing) {
                                playAnimation()
                            } else {
                                pauseAnimation()
                            }
                        }

                        (binding.musicAnimationSecondary as LottieAnimationView).apply {
                            visibility = View.VISIBLE
                            if (playing) {
                                playAnimation()
                            } else {
                                pauseAnimation()
                            }
                        }

                        // This runs only with a bound service: the bar is attached to the service
                        // before selectSource receives the same session id that is logged.
                        if (isServiceBound) {
                            val service: VolumeBoosterService = getBoosterService()
                            service.soundVisualizerBar = binding.soundVisualizerBar as SoundVisualizerBarView
                            Log.d("VolumeScreen", "onServiceConnected: ${PlayerUtils.audioSessionId}")
                            (sourceViewModelLazy.value as SourcePlayingViewModel).selectSource(
                                PlayerUtils.audioSessionId
                            )
                        }
                        // The previous enhancer, if any, is disabled and released before a new
                        // one is built for the current session. On either exception the failure is
                        // only logged and loudnessEnhancer keeps its previous value.
                        try {
                            val effect = loudnessEnhancer
                            if (effect != null) {
                                loudnessEnhancer?.setEnabled(false)
                                loudnessEnhancer?.release()
                            }
                            // The new enhancer uses whatever audioSessionId PlayerUtils holds at
                            // this moment.
                            loudnessEnhancer = LoudnessEnhancer(PlayerUtils.audioSessionId)
                        } catch (e: IllegalStateException) {
                            // IllegalStateException is itself a RuntimeException, so its handler
                            // must come first to log its own message; other runtime failures reach
                            // the second handler.
                            d_2.w("init audioSessionId failed: ", e.message, "Error")
                        } catch (e: RuntimeException) {
                            d_2.w(
                                "Cannot initialize effect loudnessEnhancer because ",
                                e.message,
                                "Error"
                            )
                        }

                        (binding.soundVisualizerBar as SoundVisualizerBarView).apply {
                            // The redraw needs more than five bars: with exactly five, shouldDraw
                            // keeps its old value and nothing is invalidated.
                            if (barCount > 5) {
                                shouldDraw = true
                                invalidate()
                            }
                        }
                    }
                }
                return Unit
            }
        }
    }
}
