// Stand-ins for the ad module's banner API under the names the AdMob banner files use (ads.api): the
// banner listener and a banner view factory.
package ads.api

import android.app.Activity
import android.view.View

interface BannerCallback {
    fun onLoaded(factory: Any?, view: View?)
    fun onFailed(error: String)
    fun onOpened()
    fun onClicked()
    fun onClosed()
}

interface BannerFactory {
    fun createView(activity: Activity, cache: ads.BannerEventHandler?, collapsible: String?): View?
}
