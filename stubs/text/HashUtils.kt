// Stand-in for R8-outlined string joins (text.HashUtils): the parts, in order.
package text

object HashUtils {
    @JvmStatic
    fun join(first: String, second: String): String = first + second

    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** A builder holding the parts, in order, to append more to. */
    @JvmStatic
    fun startBuilder(vararg parts: Any?): StringBuilder = StringBuilder().apply { parts.forEach { append(it) } }
}
