// Stand-in for the measurement SDK's compiled-in feature flag check (R8 name l8_2); no flag is served here.
package com.google.android.gms.internal.measurement

object l8_2 {
    @JvmStatic
    fun a() {}
}
