// Stands in for the lock interface that LockWrapper implements (a library internal, lock and
// unlock; no served package has it public).
package util.concurrent

internal interface Lockable {
    fun lock()
    fun unlock()
}
