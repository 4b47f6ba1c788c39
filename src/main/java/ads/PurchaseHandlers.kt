/*
 * Turns a Play purchase into success or failure on BillingManager's callback: premium-style
 * products are acknowledged, other products consumed. Both suspend on the billing client and
 * return early for anything not yet PURCHASED, so a pending purchase gives no callback.
 */
package ads

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase

/**
 * A paid purchase of the premium products unlocks once Play has it acknowledged (an
 * unacknowledged one is refunded); a pending one waits for Play's next update.
 */
suspend fun handlePurchaseSubscription(purchase: Purchase, billingManager: BillingManager) {
    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
    // An already acknowledged purchase goes straight to success, so a purchase seen again unlocks
    // without another call to Play.
    if (!purchase.isAcknowledged) {
        val client = billingManager.billingClient
        if (client == null) {
            billingManager.callback?.onPurchaseFailed()
            return
        }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        if (client.acknowledgePurchase(params).responseCode != BillingClient.BillingResponseCode.OK) {
            billingManager.callback?.onPurchaseFailed()
            return
        }
    }
    billingManager.callback?.onPurchaseSuccess()
}

/** Any other paid product is consumed, and unlocks once Play has consumed it. */
suspend fun handlePurchaseOneTime(purchase: Purchase, billingManager: BillingManager) {
    if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
    // A null result or any non-OK code reports failure; a consumed purchase can be bought again.
    val result = billingManager.consumePurchaseCoroutine(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken))
    if (result?.billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
        billingManager.callback?.onPurchaseSuccess()
    } else {
        billingManager.callback?.onPurchaseFailed()
    }
}
