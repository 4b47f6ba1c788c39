package app.config

import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Applies the config settings, then fetches and activates the remote config,
// reporting the outcome through the scope until its channel is closed.
suspend fun fetchConfig(scope: ProducerScope<Boolean>, configProvider: ConfigProvider) {
        // A fetch within an hour of the last successful one is served from the cache instead of
        // the network.
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 3600
        }
        val remoteConfig = configProvider.firebaseRemoteConfig()
        remoteConfig.setConfigSettingsAsync(configSettings)

        configProvider.firebaseRemoteConfig()
            .fetchAndActivate()
            .addOnSuccessListener { scope.trySend(it) }
            .addOnFailureListener { scope.trySend(false) }
            .addOnCompleteListener { scope.close() }
        // Suspends until the completion listener closes the channel, so the producer stays open
        // for the async result.
        scope.awaitClose { scope.close() }
}
