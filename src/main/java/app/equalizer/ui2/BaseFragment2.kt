package app.equalizer.ui2

import ads.CemAdManager

/**
 * HiltFragmentBase (app.base.BaseFragment with the injection of the repository) with the ad manager accessor the customize screen reads.
 */
abstract class BaseFragment2 : HiltFragmentBase() {
    /**
     * The process-wide ad manager the splash keeps in CemAdManager's holder; null until the splash
     * has created it.
     */
    fun cemManager(): CemAdManager? = CemAdManager.instance
}
