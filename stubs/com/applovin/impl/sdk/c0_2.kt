// Stand-in for the R8-merged helper whose calls app/measurement/MeasurementApiImpl.kt makes before its
// unsupported requests throw; ads-adservices (not served) would build the platform requests there.
package com.applovin.impl.sdk

object c0_2 {
    @JvmStatic fun n() {}

    @JvmStatic fun y() {}

    @JvmStatic fun A() {}
}
