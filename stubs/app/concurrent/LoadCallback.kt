// Stand-in for the Mediation Test Suite's ad load callback (not served) that app/concurrent/MultiTypeHolder.kt implements.
package app.concurrent

import com.google.android.gms.internal.ads.yp

interface LoadCallback {
    fun onLoaded(ad: yp)
}
