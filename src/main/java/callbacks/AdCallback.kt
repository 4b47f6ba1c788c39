/*
 * Purchase result callback with two outcomes and no details passed along.
 */
package callbacks

/** A screen waiting on a purchase: told by the billing manager how the purchase ended. */
interface AdCallback {
    fun onPurchaseSuccess()

    fun onPurchaseFailed()
}
