/*
 * Observes remote config through a fresh RemoteConfigHolder and passes each emitted value to a
 * RemoteConfigCollector. That collector applies the config and then emits true to this collector.
 */
package ads

import config.RemoteConfigHolder
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.fetchConfig(
    key: String?,
    adConfig: AdManagerHelper,
    defaultValue: String
) {
    val remoteConfigHolder = RemoteConfigHolder()
    remoteConfigHolder.observe()
        .collect(
            RemoteConfigCollector(
                remoteConfigHolder,
                key,
                adConfig,
                defaultValue,
                this
            )
        )
}
