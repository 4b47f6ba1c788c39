// Stand-in for the ad module's helpers under util.RecyclerViewUtil (ad units of a screen, hiding an ad container,
// a list's in-list ads, which never load).
package util

import android.view.View
import com.cem.admodule.data.AdManager
import com.cem.admodule.data.AdUnitItem

object RecyclerViewUtil {
    /** Sets a list up for the module's in-list native ads (the contact picker's rows); no ad loads, so the list stays as it is. */
    @JvmStatic
    fun setup(recyclerView: androidx.recyclerview.widget.RecyclerView, interval: Int, firstPosition: Int) {}

    @JvmStatic
    fun getAdUnits(manager: AdManager, screenName: String): List<AdUnitItem>? = manager.adUnitList?.get(screenName)

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
