package util

/**
 * List helpers of the adapters.
 */
object ListUtils {

    /**
     * The item at position as a T, or null when position is outside the list or the item is not
     * a T.
     */
    inline fun <reified T> getItemAtPostion(position: Int, items: List<*>): T? {
        return items.getOrNull(position) as? T
    }
}
