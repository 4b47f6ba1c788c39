/*
 * Exposes the topics query as a ListenableFuture. fetchTopics starts an async coroutine on the
 * main dispatcher that calls the wrapped manager, then converts the Deferred into a future for
 * callers that expect one.
 */
package app.topics

import androidx.annotation.RequiresPermission
import com.google.android.gms.internal.measurement.h4_2
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import topics.TopicsManagerImpl
import android.adservices.topics.GetTopicsRequest as TopicsRequest
import utils.CollectionUtils

class TopicsRepository(
    mTopicsManager: TopicsManagerImpl
) {
    /**
     * The TopicsManagerImpl is held under its h4_2 supertype, and q is called through that type.
     */
    val topicsManager: h4_2 = mTopicsManager

    /**
     * The annotation requires callers to hold the topics permission.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    fun fetchTopics(request: TopicsRequest): ListenableFuture<*> {
        return CollectionUtils.asListenableFuture(CoroutineScope(Dispatchers.Main).async {
            topicsManager.q(request)
        })
    }
}
