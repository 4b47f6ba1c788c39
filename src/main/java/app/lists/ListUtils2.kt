/*
 * Wraps one item in a read-only list, callable statically from Java.
 */
package app.lists

/** Kotlin's listOf(element). */
object ListUtils2 {
    @JvmStatic
    fun <T> of(item: T): List<T> = listOf(item)
}
