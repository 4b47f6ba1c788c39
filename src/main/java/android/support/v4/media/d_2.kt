package android.support.v4.media

/** R8's merged string/log helper; w logs "prefix + message" under tag (MediaLogHelper.logError). */
object d_2 {
    @JvmStatic
    fun w(prefix: String, message: String?, tag: String) = MediaLogHelper.logError(prefix, message, tag)

    /** R8's null check before a cast that can't succeed: throws on null. */
    @JvmStatic
    fun u(value: Any?) {
        requireNotNull(value)
    }
}
