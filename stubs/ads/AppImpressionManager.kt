// Stand-in for the ad module's impression manager (ads.AppImpressionManager): a screen's banner record is dropped when the screen leaves, through CemAdManager's banner cache.
package ads

import android.content.Context

class AppImpressionManager private constructor() {

    /** Forgets the banner shown for screenName, so the screen loads a fresh one next time. */
    fun clearScreen(screenName: String) {
        CemAdManager.instance?.clearBannerCache(screenName)
    }

    companion object {
        private val instance = AppImpressionManager()

        @JvmStatic
        fun getInstance(context: Context): AppImpressionManager = instance
    }
}
