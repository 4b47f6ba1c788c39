/*
 * Maps the stored video sort order to an integer sort mode; the exhaustive when must gain a branch
 * for any new order.
 */
package t

/** Orders of the video list, stored by name under "VIDEO_SORT_BY_TYPE" (default RECENTLY). */
enum class VideoSortOrder {
    RECENTLY,
    OLDEST
}

object ModeUtils {

    /** 1 lists oldest first, 2 newest first. */
    @JvmStatic
    fun toSortMode(order: VideoSortOrder): Int = when (order) {
        VideoSortOrder.OLDEST -> 1
        VideoSortOrder.RECENTLY -> 2
    }
}
