/*
 * Static helpers for Java callers: building and joining strings, logging errors and requiring
 * non-null values.
 */
package android.support.v4.media

/** R8's merged string/log helper; w logs "prefix + message" under tag (MediaLogHelper.logError). */
object d_2 {
    /** R8's outlined string builder: a + w + b + h + c. */
    @JvmStatic
    fun p(a: String, w: Int, b: String, h: Int, c: String): StringBuilder = StringBuilder().append(a).append(w).append(b).append(h).append(c)

    @JvmStatic
    fun w(prefix: String, message: String?, tag: String) = MediaLogHelper.logError(prefix, message, tag)

    /** R8's null check before a cast that can't succeed: throws on null. */
    /** R8's outlined string join: a then b. */
    @JvmStatic
    fun i(a: String, b: String): String = a + b

    @JvmStatic
    fun u(value: Any?) {
        // Throws IllegalArgumentException when value is null; otherwise it does nothing.
        requireNotNull(value)
    }
}
