package coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey

/**
 * Base class of the coroutine dispatchers, registered under the [ContinuationInterceptor] key.
 */
@OptIn(ExperimentalStdlibApi::class)
abstract class Dispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    // Also answers to polymorphic keys whose base key is ContinuationInterceptor
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        getPolymorphicElement(key)

    /**
     * Removing by a polymorphic key whose base is ContinuationInterceptor also drops this element.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        minusPolymorphicKey(key)

    /**
     * Returns the simple class name followed by the hex address of this instance.
     */
    open override fun toString(): String = "${this.javaClass.simpleName}@${this.hexAddress}"

    /**
     * The lambda narrows any ContinuationInterceptor found under the base key, yielding null
     * unless it is a Dispatcher.
     */
    companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, Dispatcher>(
            ContinuationInterceptor, {
        if (it is Dispatcher) it else null
    })

    /**
     * Every dispatcher except [ImmediateDispatcher] needs dispatching.
     */
    open fun isDispatchNeeded() = this !is ImmediateDispatcher

    /**
     * Dispatches execution of [block] in the given [context].
     */
    abstract fun dispatch(context: CoroutineContext, block: Runnable)
}
