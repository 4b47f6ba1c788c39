// Stands in for Kotlin's kotlin.random.AbstractPlatformRandom (internal in the stdlib): a random
// source whose bits come from a java.util.Random that subclasses hand out.
package util.random

import java.util.Random

internal abstract class RandomSource : LevelProvider() {
    abstract fun getRandom(): Random

    override fun nextBits(bitCount: Int): Int =
        getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
