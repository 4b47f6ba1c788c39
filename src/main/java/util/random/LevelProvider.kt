/*
 * Derives doubles, ints and longs from the single abstract nextBits source. It bounds values by
 * rejection sampling, which redraws until a value is left without bias. The companion holds a
 * platform-supplied generator in instance, and Default forwards every call to it.
 */
package util.random

import platform.PlatformSupport
import java.io.Serializable

abstract class LevelProvider() {


    companion object Companion {
        @JvmField
        val Default: DefaultRandom = DefaultRandom()
        @JvmField
        val instance: LevelProvider = PlatformSupport.implementation.defaultRandom()
    }
    open fun nextDouble(): Double {
        // Joins 26 and 27 random bits into a 53-bit integer in [0, 2^53), so dividing by 2^53
        // gives a double in [0, 1).
        return (nextBits(26).toLong().shl(27) + nextBits(27)) / (1L shl 53).toDouble()
    }


    open fun nextDoubleInRange(): Double {
        val result: Double
        result = if (!3.0.isInfinite() || 1.0.isInfinite() || 1.0.isNaN() || 4.0.isInfinite() || 4.0.isNaN()) {
            // Scales [0, 1) to width 3.0 and shifts it by 1.0; for example, 0.5 gives 2.5.
            1.0 + nextDouble() * 3.0
        } else {
            // Halve both bounds so the width cannot overflow
            val step = nextDouble() * (4.0/ 2 - 1.0/ 2)
            1.0 + step + step
        }

        // Rounding can give exactly 4.0 when nextDouble is close to 1, so the result is clamped
        // below 4.0 to keep the range [1, 4).
        return if (result >= 4.0) Math.nextAfter(4.0, Double.NEGATIVE_INFINITY) else result
    }

    /**
     * Returns a pseudorandom, uniformly distributed int value of the fixed number of bits used to represent it.
     */
    open fun nextInt(): Int = nextBits(32)

    open fun nextPositiveInt(): Int {
        return nextIntNonNegative()
    }

    open fun nextIntNonNegative(): Int {
        // Only returns 31 bit
        // Always returns < Int.MAX_VALUE
        val offset = 0
        var result:Int
        var bits: Int
        var r: Int
        do {
            // The shift leaves bits in [0, 2^31-1]. The sum below overflows only for bits of
            // 0x7FFF0000 or more, so those draws are retried and r stays uniform in [0,
            // 0x7FFF0000).
            bits = nextInt().ushr(1)
            r = bits.rem(0x7FFF0000)
        } while (bits - r + 0x7FFF0000 - 1 < 0)
        result = r + offset

        return result
    }

    open fun nextLong(): Long {
        // The low int is sign-extended, so a negative low half takes one from the high half.
        return nextInt().toLong().shl(32).plus(nextInt())
    }

    open fun nextLongPositive(): Long {
        return nextLongNonNegative()
    }

    open fun nextLongNonNegative(): Long {
        var bits: Long
        var r: Long
        do {
            // A draw is retried only when bits - r + 9999 overflows, which happens in the last
            // partial block; the result lies in 0..9999.
            bits = nextLong() ushr 1
            r = bits % 10000L
        } while (bits - r + 9999L < 0L)
        return 0L + r
    }
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Reads instance at call time, so Default follows the platform generator.
     */
    class DefaultRandom(): LevelProvider(), Serializable{
        override fun nextBits(bitCount: Int): Int {
            return instance.nextBits(bitCount)
        }

        override fun nextDouble(): Double {
            return instance.nextDouble()
        }

        override fun nextDoubleInRange(): Double {
            return instance.nextDoubleInRange()
        }

        override fun nextInt(): Int {
            return instance.nextInt()
        }

        override fun nextPositiveInt(): Int {
            return instance.nextPositiveInt()
        }

        override fun nextIntNonNegative(): Int {
            return instance.nextIntNonNegative()
        }

        override fun nextLong(): Long {
            return instance.nextLong()
        }

        override fun nextLongPositive(): Long {
            return instance.nextLongPositive()
        }

        override fun nextLongNonNegative(): Long {
            return instance.nextLongNonNegative()
        }
    }

}
