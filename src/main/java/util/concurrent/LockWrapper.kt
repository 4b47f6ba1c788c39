/*
 * Forwards Lockable calls to a java.util.concurrent Lock; subclasses may override lock but not
 * unlock.
 */
package util.concurrent

import java.util.concurrent.locks.Lock

internal open class LockWrapper(val lock: Lock) : Lockable {
    override fun lock() {
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
