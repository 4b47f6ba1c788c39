package com.google.android.gms.internal.measurement

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse

/**
 * Stand-in for Play services' shaded collection preconditions under their R8 name: `d` is
 * checkNonnegative (a negative size throws), as the written-out view-model factory calls it.
 * R8 merged androidx.privacysandbox's TopicsManager into the same name: `q` is its suspend getTopics,
 * as app/topics/TopicsRepository calls it on a topics.TopicsManagerImpl.
 */
abstract class h4_2 {
    abstract suspend fun q(request: GetTopicsRequest): GetTopicsResponse

    companion object {
        @JvmStatic
        fun d(value: Int, name: String): Int {
            require(value >= 0) { "$name cannot be negative but was: $value" }
            return value
        }
    }
}
