// Stand-in for Glide's pool of digest holders (FactoryPools' pool), as net/zallario/MultiHolder.kt takes
// and gives back holders; a holder is made by the factory when the pool is empty.
package pools

import androidx.core.util.Pools
import factory.PoolFactory

class ObjectPool(size: Int, private val factory: PoolFactory) {
    private val pool = Pools.SynchronizedPool<Any>(size)

    fun acquire(): Any = pool.acquire() ?: factory.create()

    fun release(instance: Any?) {
        // Unlike Glide's FactoryPools pool, a released holder is not reset before it is kept for
        // reuse.
        if (instance != null) pool.release(instance)
    }
}
