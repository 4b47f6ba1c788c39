// Stand-in for the Mobile Ads SDK's client singleton under the R8 name n8.k_2, as net/zallario/BitmapScaler.kt's
// ad-loader kind asks it for the looper its client runs on (A.r.a(): the main looper).
package n8

import android.os.Looper

class k_2 {
    class LooperSource {
        fun a(): Looper = Looper.getMainLooper()
    }

    @JvmField val r = LooperSource()

    companion object {
        @JvmField val A = k_2()
    }
}
