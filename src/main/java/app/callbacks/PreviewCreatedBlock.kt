/*
 * A suspend block run on the splash's lifecycle that does two steps in order. It first makes sure
 * the shared consent holder exists, then hands the same activity to the config loader. Because of
 * this order, every later step can read ConsentInfoHolder.instance without meeting null.
 */
package app.callbacks

import ads.ConsentInfoHolder
import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The splash's work at CREATED: the consent information is taken once per process, then the ad
 * config is loaded, which leads on to the splash interstitial and MainActivity.
 */
class PreviewCreatedBlock(
    private val activity: PreviewActivity,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A second run, from a later splash or a recreated activity, finds the holder already set
        // and keeps the existing one.
        if (ConsentInfoHolder.instance == null) {
            ConsentInfoHolder.instance = ConsentInfoHolder(activity)
        }
        PreviewConfigLoaderCoroutine(activity)
    }
}
