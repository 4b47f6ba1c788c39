/*
 * Lets a named class serve as a plain no-argument function: invoking it calls onAdDismissed.
 */
package app.equalizer.ui2

/** What runs once an interstitial is over (or none showed): CemAdManager.showInterstitialAd's callback, as the screens subclass it. */
abstract class CemAdInterstitialCallback : () -> Unit {
    abstract fun onAdDismissed()

    override fun invoke() = onAdDismissed()
}
