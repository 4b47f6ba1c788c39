package app.utils

/** Kotlin's collection helpers as the Dropbox click calls them. */
object CollectionUtils {
    /** A read-only list of the one [item] (kotlin's listOf(element)). */
    @JvmStatic
    fun <T> toList(item: T): List<T> = listOf(item)
}
