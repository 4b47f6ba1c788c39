// Stand-in for the app's Firebase Remote Config provider (firebase-config is not served): hands out the one remote-config stand-in.
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class ConfigProvider {
    private val remoteConfig = FirebaseRemoteConfig()

    fun firebaseRemoteConfig(): FirebaseRemoteConfig = remoteConfig
}
