// Stand-in for Glide's DiskCacheWriteLocker.WriteLock (package-private in Glide) as app/core/MultiHolder.kt's
// lock kind (9) releases it: the lock and the count of threads waiting on it.
package cache

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class WriteLock {
    @JvmField val lock: Lock = ReentrantLock()
    @JvmField var interestedThreads = 0
}
