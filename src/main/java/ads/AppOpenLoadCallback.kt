/*
 * Handles one attempt to load an app-open unit. On success the ad is stored under key and passed
 * on to the outer callback. On failure this item is removed from adList and loadAdUnits retries
 * with the units that remain.
 */
package ads

import callbacks.AdLoader
import callbacks.AppOpenCallback
import com.cem.admodule.data.AdUnitItem
import com.cem.admodule.manager.CemAppOpenManager

class AppOpenLoadCallback(
    private val manager: CemAppOpenManager,
    private val key: String,
    private val callback: AppOpenCallback?,
    private val adList: MutableList<AdUnitItem>,
    private val item: AdUnitItem
) : AppOpenCallback {

    override fun onAdLoaded(ad: AdLoader) {
        manager.loadedAds[key] = ad
        callback?.onAdLoaded(ad)
    }

    override fun onAdFailed(error: NullPointerException) {
        val itemToRemove = item
        adList.remove(itemToRemove)
        manager.loadAdUnits(key, adList, callback)
    }
}
