package app.ads

/** Forwards load results to [delegate]; variants 0 to 2 expect a delegate, others tolerate none. */
class DelegatingAdCallback(
    val delegate: adcore.AppOpenCallback?,
    val variant: Int
) : adcore.AppOpenCallback {

    /**
     * Variants 0 to 2 throw if the delegate is null; other variants skip the call.
     */
    override fun onAdLoaded(d: adcore.AdLoader) {
        when (variant) {
            0, 1, 2 -> delegate!!.onAdLoaded(d)
            else -> delegate?.onAdLoaded(d)
        }
    }

    override fun onAdFailed(e: NullPointerException) {
        when (variant) {
            0, 1, 2 -> delegate!!.onAdFailed(e)
            else -> delegate?.onAdFailed(e)
        }
    }
}
