// Stand-in for WorkManager's pending work step (R8 name) that TaskDispatcher kind 18 runs.
package work

interface PendingWork {
    fun execute()
}
