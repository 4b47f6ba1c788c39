/*
 * Routes one purchase by product ID. If any of the four listed IDs is present it goes to
 * handlePurchaseSubscription, and otherwise to handlePurchaseOneTime.
 */
package ads

import com.android.billingclient.api.Purchase

suspend fun purchaseRouteCoroutine(
    purchase: Purchase,
    billingManager: BillingManager
) {
    val products = purchase.products
    val isInApp = products.contains("com.elmeza.volume.booter.equalizer.premium") ||
            products.contains("com.elmeza.volume.booter.equalizer.yearly") ||
            products.contains("com.elmeza.volume.booter.equalizer.monthly") ||
            products.contains("com.elmeza.volume.booter.equalizer.weekly")

    if (isInApp) {
        handlePurchaseSubscription(purchase, billingManager)
    } else {
        handlePurchaseOneTime(purchase, billingManager)
    }
}
