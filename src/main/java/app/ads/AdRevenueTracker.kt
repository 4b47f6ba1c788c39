/*
 * Reports each paid event from one ad to two revenue sinks. Both receive the same unit id,
 * currency and value divided by 1e6.
 */
package app.ads

import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork
import com.google.android.gms.internal.ads.pm
import com.google.android.gms.internal.measurement.o0_2
import i8.m_2
import java.util.Currency
import java.util.HashMap

class AdRevenueTracker(val interstitialAd: s8.a_2) : m_2 {
    override fun a(adValue: i8.g_2) {
        with(interstitialAd) {
            val map = HashMap<String?, String?>()
            map["ad_unit"] = (interstitialAd as pm).d
            map["ad_type"] = "InterstitialAd"
            // adValue.d must be a currency-code String, or the cast or getInstance throws. b is
            // scaled so that 1500000 becomes 1.5.
            Currency.getInstance(adValue.d as String).let { currency ->
                adValue.b.toDouble().let { d ->
                    o0_2.n(
                        "InterstitialAd",
                        (interstitialAd as pm).d,
                        (d / 1e6),
                        currency.currencyCode
                    )
                    // The network name falls back to "admob" when a().a() returns null.
                    AppsFlyerAdRevenue.logAdRevenue(
                        a().a() ?: "admob",
                        MediationNetwork.googleadmob,
                        (currency),
                        (d / 1e6),
                        map
                    )
                }

            }
        }
    }
}
