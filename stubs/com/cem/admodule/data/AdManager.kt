// Stand-in for com.cem.admodule.data.AdManager (the ad module's ad config), which is not published: no ad unit is ever configured.
package com.cem.admodule.data

import org.json.JSONException
import org.json.JSONObject

class AdManager {
    val bannerInterval: Long = 0L
    val openInterval: Long? = null
    val adUnitList: Map<String, List<AdUnitItem>>? = null

    override fun toString() = "AdManager(adUnitList=$adUnitList)"

    companion object {
        /** Any JSON object is accepted (the asset ships "{}"); anything else gives null. */
        @JvmStatic
        fun fromJson(json: String?): AdManager? {
            if (json.isNullOrEmpty()) return null
            return try {
                JSONObject(json)
                AdManager()
            } catch (e: JSONException) {
                null
            }
        }
    }
}
