// Kotlin's ordinal of an R8-inlined enum (modes numbered 1..n) as db/RuntimeUtils.kt reports Flurry's network status,
// and the equality of two such modes as net/zallario/HttpRequestTask.java compares its request modes.
package util

object ModeUtils {
    @JvmStatic
    fun toStatusCode(mode: Int): Int = mode - 1

    @JvmStatic
    fun matches(mode: Int, other: Int): Boolean = mode == other
}
