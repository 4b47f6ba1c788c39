// Stand-in for androidx.privacysandbox.ads' TopicsManagerImplCommon (ads-adservices, not a dependency
// here): the platform's topics manager behind the suspend call that app/topics/TopicsRepository makes.
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.annotation.RequiresPermission
import com.google.android.gms.internal.measurement.h4_2
import kotlinx.coroutines.suspendCancellableCoroutine
import net.zallario.ReceiverAdapters

class TopicsManagerImpl(private val topicsManager: TopicsManager) : h4_2() {
    /**
     * Uses platform types directly; the library converts its own request and response around the
     * call.
     */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    override suspend fun q(request: GetTopicsRequest): GetTopicsResponse =
        suspendCancellableCoroutine { continuation ->
            topicsManager.getTopics(request, Runnable::run, ReceiverAdapters.toOutcomeReceiver<GetTopicsResponse, Exception>(continuation))
        }
}
