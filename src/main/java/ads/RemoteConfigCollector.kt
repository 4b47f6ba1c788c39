/*
 * Each true from upstream applies remote config to the AdManagerHelper. It sets the GDPR and trial
 * settings, caches non-empty ad config JSON in mmkv, parses the chosen JSON into adManagement,
 * then forwards true.
 */
package ads

import android.util.Log
import com.cem.admodule.data.AdManager
import config.RemoteConfigHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RemoteConfigCollector(val remoteConfigHolder: RemoteConfigHolder,
                                             val key: String?,
                                             val adConfig: AdManagerHelper,
                                             val defaultConfig: String,
                                             val downstream: FlowCollector<Boolean>
) :  FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // False emissions stop here, and downstream receives nothing for them.
        if (!value) return
        val adConfigResponse = remoteConfigHolder.getString(key ?: "")

        val isEnableGdpr = remoteConfigHolder.getBoolean("isEnableGPDR") ?: false

        adConfig.isEnableGdpr = isEnableGdpr
        // Missing trial values fall back to 5, 5 and 1000.
        adConfig.trialWifi = remoteConfigHolder.getLong("TrialWifi")?.toInt() ?: 5
        adConfig.trialPlaylist = remoteConfigHolder.getLong("TrialPlaylist")?.toInt() ?: 5
        adConfig.trial3D =
            remoteConfigHolder.getLong("Trial3D")?.toInt() ?:1000

        // Skipping empty responses keeps an earlier cached config intact for the fallback below.
        if (adConfigResponse.isNotEmpty()) {
            adConfig.mmkv?.putString("CACHE_CONFIG", adConfigResponse)
        }

        Log.d("ConfigManager", "adConfigResponse: $adConfigResponse")

        // Falls back to the cached config, then to the bundled default, when remote config is empty
        adConfig.adManagement = AdManager.fromJson(
            if (adConfigResponse.isEmpty()) {
                if (!adConfig.cachedConfig().isNullOrEmpty()) adConfig.cachedConfig() else adConfig.loadDefaultConfig(defaultConfig)
            } else adConfigResponse
        )

        Log.d("ConfigManager", "adManagement: ${adConfig.currentAdManagement()}")

        // Downstream receives true only after every field above is set.
        delay(500)
        downstream.emit(true)
    }

}
