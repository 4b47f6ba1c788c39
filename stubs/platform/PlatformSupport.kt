// Stands in for Kotlin's kotlin.internal.PlatformImplementations (internal in the stdlib): the
// platform's default random source.
package platform

import util.random.LevelProvider
import util.random.ThreadLocalRandomSource

object PlatformSupport {
    @JvmField
    val implementation: Implementation = Implementation()

    class Implementation {
        fun defaultRandom(): LevelProvider = ThreadLocalRandomSource()
    }
}
