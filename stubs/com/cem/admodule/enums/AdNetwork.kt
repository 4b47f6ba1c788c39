// Stand-in for com.cem.admodule.enums.AdNetwork (the ad module's network names), which is not published.
package com.cem.admodule.enums

enum class AdNetwork {
    ADMOB,
    ADX,
    APPLOVIN
}
