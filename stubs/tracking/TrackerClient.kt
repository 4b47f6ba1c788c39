// Stand-ins for Room's multi-instance invalidation client, its InvalidationTracker's observer map,
// observers and their wrappers (internal in room-runtime), as app/concurrent/TaskRunnable kind 6 notifies them.
package tracking

import collection.SafeIterator

class TrackerClient(val tracker: Tracker) {
    class Tracker {
        val observerMap = ObserverMap()
    }

    class ObserverMap {
        private val observers = LinkedHashMap<TableObserver, ObserverWrapper>()

        fun iterator(): Iterator<Map.Entry<*, *>> = SafeIterator(observers)
    }
}

abstract class TableObserver {
    open fun isRemote(): Boolean = false
}

class ObserverWrapper {
    /**
     * Does nothing here; Room's wrapper tells its observer which of its watched tables changed.
     */
    fun notifyTables(tables: Array<String>) {}
}
