/*
 * Runs fetchConfig with the ads key, the ad manager and a JSON file name on the IO dispatcher,
 * while PlaylistFragment2 collects the flow on the caller's context.
 */
package app.callbacks

import ads.fetchConfig
import com.elmeza.volume.booter.equalizer.ui.activity.PreviewActivity
import kotlinx.coroutines.flow.flow as BlockFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun PreviewConfigLoaderCoroutine(activity: PreviewActivity) {
    BlockFlow { fetchConfig("and_keys_ads", activity.adsManager().adManager, "ads_config.json") }
        .flowOn(Dispatchers.IO)
        .collect(PlaylistFragment2(activity, 1))
}
