// Stand-in for the ad module's ads manager (ads.AdsManager): the one instance MultiPurposeHandler makes.
package ads

import android.content.Context

class AdsManager(val context: Context) {
    companion object {
        var instance: AdsManager? = null
    }
}
