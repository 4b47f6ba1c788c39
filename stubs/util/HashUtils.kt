// Stand-in for the ad module's event-name helper: prefix and name joined.
package util

object HashUtils {
    fun buildKey(prefix: String, name: String) = prefix + name
}
