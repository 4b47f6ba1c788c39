/*
 * Static entry points for Java: a sort-order parser, and a logging pass-through to
 * logging.AdLogger with its arguments unchanged.
 */
package e3

import t.VideoSortOrder

object AdLogger {

    /** The stored video order; a name that is no order throws IllegalArgumentException. */
    @JvmStatic
    fun parseSortType(name: String): VideoSortOrder = VideoSortOrder.valueOf(name)

    /** The ad module's load log line (its logger, to logcat). */
    @JvmStatic
    fun log(message: String, value: Any?, tag: String?) = logging.AdLogger.log(message, value, tag)
}
