/*
 * A Runnable that keeps a target and a kind, but whose run is empty for every kind.
 */
package app.callbacks

/**
 * The result callback FullScreenAdCallback hands to InterstitialManager.loadAd when it reloads a
 * placement; kind 1, with no target, has nothing to do with the result.
 */
class ErrorRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {}
}
