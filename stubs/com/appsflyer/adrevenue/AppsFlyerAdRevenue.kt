// Stand-in for AppsFlyer's ad-revenue SDK (not served): nothing is sent.
package com.appsflyer.adrevenue

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import java.util.Currency

object AppsFlyerAdRevenue {
    @JvmStatic
    fun logAdRevenue(network: String, mediation: MediationNetwork, currency: Currency, revenue: Double, params: Map<String?, String?>) {}
}
