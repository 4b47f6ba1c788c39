// Stand-in for WorkManager's network-state constraint tracker (work-runtime 2.7.1's
// NetworkStateTracker, whose state and tag are not public), which NetworkStateCallback variant 0
// refreshes.
package app.network

interface ActivityProvider {
    fun readState(): Any?
    fun setState(state: Any?)

    companion object {
        const val TAG = "WM-NetworkStateTracker"
    }
}
