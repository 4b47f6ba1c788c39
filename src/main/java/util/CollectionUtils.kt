package util

import kotlinx.coroutines.Job

/** kotlinx.coroutines' Job() factory under the name WidgetDetailViewModel calls. */
object CollectionUtils {
    fun createJob(): Job = Job()
}
