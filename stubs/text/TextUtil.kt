// Stand-in for Flurry's string helper (not served).
package text

object TextUtil {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")
}
