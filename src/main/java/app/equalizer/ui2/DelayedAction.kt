package app.equalizer.ui2

import app.ads.AppOpenAdManager

/** The app-open show AppOpenAdManager posts after its short delay (kind 5): the loaded ad shows on the current activity. */
class DelayedAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        val manager = target as AppOpenAdManager
        val activity = manager.currentActivity ?: return
        manager.appOpenAd?.b(activity)
    }
}
