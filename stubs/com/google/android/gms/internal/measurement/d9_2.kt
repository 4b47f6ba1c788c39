// Stand-in for a measurement phenotype flag check (R8 name d9_2): the flag stays at its default, off.
package com.google.android.gms.internal.measurement

object d9_2 {
    @JvmStatic
    fun a(): Boolean = false
}
