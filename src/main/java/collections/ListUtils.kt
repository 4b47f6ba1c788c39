/*
 * Each method copies into a new collection, so changes to the result never reach the source.
 */
package collections

/** Copies between the queue's list and set forms. */
object ListUtils {
    /**
     * LinkedHashSet keeps first-seen order and drops duplicates: [a, b, a] gives [a, b].
     */
    fun <T> toMutableSet(items: Iterable<T>): MutableSet<T> = LinkedHashSet<T>().apply { addAll(items) }

    fun <T> toList(items: Iterable<T>): List<T> = ArrayList<T>().apply { addAll(items) }

    fun <T> toMutableList(items: Iterable<T>): MutableList<T> = ArrayList<T>().apply { addAll(items) }
}
