package ff

/**
 * Kotlin's collection helpers under R8's names (kotlin.collections.CollectionsKt): [v] is
 * `first`, [D] is `last`.
 */
object e0_2 {
    /** The list's first element (kotlin.collections.first); throws on an empty list. */
    @JvmStatic
    fun v(list: List<*>): Any? = list.first()

    /** The list's last element (kotlin.collections.last); throws on an empty list. */
    @JvmStatic
    fun D(list: List<*>): Any? = list.last()
}
