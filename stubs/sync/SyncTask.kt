// Stand-in for an SDK's sync task (R8 name) that TaskDispatcher kind 15 ends unsuccessfully.
package sync

interface SyncTask {
    fun finish(success: Boolean)
}
