// Stand-in for the app's Firebase Remote Config reader (firebase-config is not served): no remote
// value, so the code's defaults are used.
package config

class RemoteConfigReader(val kind: Int) {
    fun getLong(key: String): Long? = null
}
