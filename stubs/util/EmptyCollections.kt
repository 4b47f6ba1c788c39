// Stands in for the stdlib's internal EmptySet and EmptyMap under R8 names (fragment's default strict-mode policy).
package util

object CheckedChangeListener : Set<Any?> by emptySet() { val INSTANCE get() = this }

object WidgetSpanSizeLookup { fun defaultMap(): Map<*, *> = emptyMap<Any?, Any?>() }
