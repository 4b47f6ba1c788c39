// Stands in for kotlinx.coroutines' internal debug helper `Any.hexAddress` (DebugStrings.kt)
// and its internal immediate dispatcher type that Dispatcher.isDispatchNeeded tests for.
package coroutine

internal val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))

abstract class ImmediateDispatcher : Dispatcher()
