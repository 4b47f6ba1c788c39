/*
 * Handles purchase updates from the billing client. An OK result (0) with purchases calls
 * Qonversion syncPurchases and routes each purchase on its own IO coroutine. OK with no purchases,
 * USER_CANCELED (1) and any other code all call onPurchaseFailed on the manager's callback.
 */
package ads

import callbacks.AdCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.qonversion.android.sdk.Qonversion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseUpdateListener(private val billingManager: BillingManager) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        when (responseCode) {
            0 -> {
                if (purchases.isNullOrEmpty()) {
                    try {
                        val callback: AdCallback? = billingManager.callback
                        // Exceptions from the callback are caught and printed so they do not leave
                        // the billing listener.
                        callback?.onPurchaseFailed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Qonversion.shared.syncPurchases()
                    purchases.forEach {
                        // Each purchase gets its own new scope, so purchases are routed
                        // concurrently and nothing cancels them once they are launched.
                        CoroutineScope(Dispatchers.IO).launch {
                            purchaseRouteCoroutine(it, billingManager)
                        }
                    }
                }
            }

            1 -> {
                try {
                    val callback: AdCallback? = billingManager.callback
                    callback?.onPurchaseFailed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                try {
                    val callback: AdCallback? = billingManager.callback
                    callback?.onPurchaseFailed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
