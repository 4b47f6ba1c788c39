// Stands in for Kotlin's kotlin.collections.EmptySet (internal in the stdlib), the empty flag set
// of fragment's default strict-mode policy (FragmentStrictPolicy.DEFAULT).
package util

object CheckedChangeListener : Set<Any?> by emptySet() {
    val INSTANCE: CheckedChangeListener
        get() = this
}
