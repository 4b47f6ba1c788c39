// Stands in for the lock interface LockWrapper implements (a library internal).
package util.concurrent

internal interface Lockable { fun lock(); fun unlock() }
