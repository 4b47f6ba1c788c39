// Stand-in for a measurement flag holder (R8 name) that DispatchReceiver kind 16 touches before reading
// its flag.
package com.google.android.gms.internal.measurement

object ca_2 {
    @JvmStatic
    fun a() {}
}
