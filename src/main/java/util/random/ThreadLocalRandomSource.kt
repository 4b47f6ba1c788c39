/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call, so
 * threads don't share generator state.
 */
package util.random

import java.util.Random

internal class ThreadLocalRandomSource : RandomSource() {

    @JvmField
    val implStorage: ThreadLocal<Random> = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random {
        return implStorage.get()
    }
}
