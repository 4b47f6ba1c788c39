/*
 * Exposes the shared empty list to Java as a static field.
 */
package ff

/** Kotlin's shared empty list (kotlin.collections.EmptyList) under the name the main screen calls. */
object EmptyLists {
    @JvmField
    val instance: List<Nothing> = emptyList()
}
