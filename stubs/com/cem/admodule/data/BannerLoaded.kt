// Stand-in for com.cem.admodule.data.BannerLoaded (the ad module's per-screen banner state), which is not published.
package com.cem.admodule.data

/** A new entry counts as loaded and closed, so the first request for a screen goes through. */
class BannerLoaded(
    var isLoaded: Boolean = true,
    var timeLoaded: Long = 0L,
    var isClosed: Boolean = true
)
