// Stand-in for the side sheet's settling tracker (R8 name k_2), as TaskDispatcher kind 11 reads it:
// b the behavior, c whether a settle is posted, d the target state, a settles again.
package com.google.android.gms.common.api.internal

abstract class k_2(@JvmField val b: Any) {
    @JvmField var c = false
    @JvmField var d = 0

    abstract fun a(state: Int)
}
