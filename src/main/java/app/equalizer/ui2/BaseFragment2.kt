package app.equalizer.ui2

import ads.CemAdManager

/**
 * app.base.BaseFragment with the ad manager accessor the customize screen reads.
 */
abstract class BaseFragment2 : app.base.BaseFragment() {
    /**
     * The process-wide ad manager the splash keeps in CemAdManager's holder; null until the splash
     * has created it.
     */
    fun cemManager(): CemAdManager? = CemAdManager.instance
}
