// Stands in for the stdlib's internal EmptySet and EmptyMap under R8 names (fragment's default strict-mode policy).
package util

object CheckedChangeListener : Set<Any?> by emptySet() { val INSTANCE get() = this }

object WidgetSpanSizeLookup { fun defaultMap(): Map<*, *> = emptyMap<Any?, Any?>() }

/** The stdlib's shared EmptyList under its R8 name (kotlin-reflect's cache lambdas in LambdaDispatcher). */
object EmptyLists { @JvmField val EMPTY: List<Nothing> = emptyList() }

/** The stdlib's ByteArray.joinToString default-argument bridge (5th argument: the unused transform). */
object HistoryViewHolder {
    /**
     * Ignores mask; the stdlib bridge puts in defaults for the arguments whose mask bits are set.
     */
    @JvmStatic
    fun joinToString(array: ByteArray, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, transform: Any?, mask: Int): String =
        array.joinToString(separator, prefix, postfix)
}
