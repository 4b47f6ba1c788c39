// Stand-in for the Firebase component initializer (R8 name setup.Initializers) whose remote config MultiWrapper kind 19 reads.
package setup

object Initializers {
    @JvmField val remoteConfig: () -> Any? = { config.RemoteConfigHolder() }
}
