package coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Context element that is its own key.
 */
object Unconfined : CoroutineContext.Element, CoroutineContext.Key<Unconfined> {
    /**
     * Returning this lets the object be passed as the key when looking itself up in a context.
     */
    override val key: CoroutineContext.Key<*> get() = this
}
