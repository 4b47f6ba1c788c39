package com.google.android.gms.internal.measurement

/**
 * Stand-in for Play services' shaded collection preconditions under their R8 name: `d` is
 * checkNonnegative (a negative size throws), as the written-out view-model factory calls it.
 */
class h4_2 {
    companion object {
        @JvmStatic
        fun d(value: Int, name: String): Int {
            require(value >= 0) { "$name cannot be negative but was: $value" }
            return value
        }
    }
}
