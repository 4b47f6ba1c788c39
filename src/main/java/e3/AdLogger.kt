package e3

import t.VideoSortOrder

object AdLogger {

    /** The stored video order; a name that is no order throws IllegalArgumentException. */
    @JvmStatic
    fun parseSortType(name: String): VideoSortOrder = VideoSortOrder.valueOf(name)
}
