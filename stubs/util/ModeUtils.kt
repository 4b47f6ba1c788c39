// Kotlin's ordinal of an R8-inlined enum (modes numbered 1..n) as db/RuntimeUtils.kt reports Flurry's network status.
package util

object ModeUtils {
    @JvmStatic
    fun toStatusCode(mode: Int): Int = mode - 1
}
