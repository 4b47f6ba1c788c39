/*
 * Consumes a purchase by building the params and suspending on the billing library's
 * consumePurchase, and returns null if the manager has no billing client.
 */
package ads

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.consumePurchase

suspend fun BillingManager.consumePurchaseCoroutine(consumeParams: ConsumeParams.Builder): ConsumeResult? {
    val billingClient = this.billingClient ?: return null
    return billingClient.consumePurchase(consumeParams.build())
}
