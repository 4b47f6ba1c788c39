// Stand-in for Google datatransport's Priority and its int mapping (transport-runtime).
package priority

enum class PriorityCodes {
    DEFAULT, VERY_LOW, HIGHEST;

    companion object {
        /**
         * A value outside 0 to 2 throws ArrayIndexOutOfBoundsException here, where
         * transport-runtime's PriorityMapping throws IllegalArgumentException.
         */
        @JvmStatic
        fun fromValue(value: Int): PriorityCodes = values()[value]
    }
}
