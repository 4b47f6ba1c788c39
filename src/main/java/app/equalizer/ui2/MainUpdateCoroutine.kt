/*
 * Wraps the how-to guide's theme collector as a coroutine block, so launch can take it directly.
 */
package app.equalizer.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The how-to guide's theme collector (createHtgStyleTwoCollector) as SingleLaunchCoroutine launches
 * it, a coroutine block on the guide's view scope.
 */
class MainUpdateCoroutine(private val owner: HtgStyleTwoFragment) : suspend (CoroutineScope) -> Unit {
    constructor(owner: HtgStyleTwoFragment, continuation: Continuation<*>?) : this(owner)

    /**
     * Suspends for as long as the collector does, so the launched coroutine ends only when its
     * scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = owner.createHtgStyleTwoCollector()
}
