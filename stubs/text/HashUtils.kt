// Stand-in for Kotlin's string concatenation helpers (R8 named them text.HashUtils), as
// app/datastore/TaggedFunction0 builds a file path and a message with them, and an R8-outlined
// string join (join: the two strings, in order).
package text

object HashUtils {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun startBuilder(vararg parts: String?): StringBuilder {
        val builder = StringBuilder()
        parts.forEach { builder.append(it) }
        return builder
    }

    @JvmStatic
    fun join(first: String, second: String): String = first + second
}
