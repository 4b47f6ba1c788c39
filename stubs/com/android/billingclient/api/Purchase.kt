// Stand-in for Google Play Billing's Purchase (the library is not served here): read, as in the
// library, from the purchase's JSON as Play hands it over.
package com.android.billingclient.api

import org.json.JSONObject

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)

    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    val products: List<String>
        get() {
            val ids = json.optJSONArray("productIds")
            if (ids != null) return List(ids.length()) { ids.optString(it) }
            return if (json.has("productId")) listOf(json.optString("productId")) else emptyList()
        }

    val purchaseToken: String get() = json.optString("token", json.optString("purchaseToken"))

    /** Play's JSON state 4 is pending; every other state is purchased. */
    val purchaseState: Int get() = if (json.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED

    val isAcknowledged: Boolean get() = json.optBoolean("acknowledged", true)
}
