package storage

/* Stand-in for kotlin-reflect's internal LockBasedStorageManager and its lazy values (R8 named it storage.LazyValue / LockingStorageManager / MemoizedValue), as the kotlin-reflect kinds of
 * app/equalizer/ui3/MultiLambda name it; kotlin-reflect keeps these members private, so its own copy of
 * those lambdas runs inside kotlin-reflect and this plain class only lets the merged file compile. */
open class LockingStorageManager

/** A value computed once, under its storage manager. */
class LazyValue(val storageManager: LockingStorageManager, private val compute: () -> Any?) {
    /**
     * Locks on this value alone, not on the manager's shared lock as kotlin-reflect does.
     */
    private val value by lazy { compute() }
    operator fun invoke(): Any? = value
}

class MemoizedValue(private val compute: () -> Any?) {
    private val value by lazy { compute() }
    operator fun invoke(): Any? = value
}
