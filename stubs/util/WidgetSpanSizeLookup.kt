// Stands in for Kotlin's kotlin.collections.EmptyMap (internal in the stdlib) as R8 named its
// accessor: the empty violations map of fragment's default strict-mode policy.
package util

object WidgetSpanSizeLookup {
    fun defaultMap(): Map<*, *> = emptyMap<Any?, Any?>()
}
