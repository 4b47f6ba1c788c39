// Stand-in for the Mobile Ads SDK's load callback (R8 name k8.a_2): x on failure, y on load.
package k8

import i8.k_2

abstract class a_2 {
    open fun x(error: k_2) {}
    open fun y(ad: Any?) {}
    open fun y(ad: com.google.android.gms.internal.ads.od_2) {}
}
