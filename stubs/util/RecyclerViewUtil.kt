// Stand-in for the ad module's helpers under util.RecyclerViewUtil (ad units of a screen, hiding an ad container).
package util

import android.view.View
import com.cem.admodule.data.AdManager
import com.cem.admodule.data.AdUnitItem

object RecyclerViewUtil {
    @JvmStatic
    fun getAdUnits(manager: AdManager, screenName: String): List<AdUnitItem>? = manager.adUnitList?.get(screenName)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
