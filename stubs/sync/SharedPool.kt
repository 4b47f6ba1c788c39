// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (R8-merged, kind and extra) as app/core/MultiHolder.kt
// returns idle locks to its queue.
package sync

import java.util.ArrayDeque
import java.util.Queue

class SharedPool(@JvmField val kind: Int, extra: Int) {
    @JvmField val queue: Queue<Any?> = ArrayDeque()
}
