// Stand-in for an R8-outlined string join (text.HashUtils.join): the two strings, in order.
package text

object HashUtils {
    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
