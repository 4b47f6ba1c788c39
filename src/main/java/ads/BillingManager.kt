/*
 * Drives a Play Billing purchase from connection to the purchase sheet, and re-reports owned
 * purchases on restore. Every failure before the sheet appears is pushed into
 * purchaseUpdateListener as if Play had answered, so the waiting callback learns every outcome
 * from one place. One client, built on the application context, serves all calls.
 */
package ads

import android.app.Activity
import android.content.Context
import callbacks.AdCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * The app's Play Billing client: starts a purchase for the screen that waits on it (callback).
 * Play's answer comes to purchaseUpdateListener, and from there to the callback; a step that
 * fails before Play shows its sheet is answered the same way.
 */
class BillingManager private constructor(context: Context) {
    /**
     * Overwritten by each purchase call, so only the latest caller hears the result; nothing here
     * clears it afterwards.
     */
    var callback: AdCallback? = null

    val purchaseUpdateListener = PurchaseUpdateListener(this)

    /**
     * Built once with pending purchases enabled; every update Play sends for this client arrives
     * at purchaseUpdateListener.
     */
    var billingClient: BillingClient? = BillingClient.newBuilder(context.applicationContext)
        .setListener(purchaseUpdateListener)
        .enablePendingPurchases()
        .build()

    /** Connects, looks the product up and opens Play's purchase sheet for it. */
    fun purchase(activity: Activity, productId: String, productType: String, callback: AdCallback) {
        this.callback = callback
        // Without a client the caller gets onPurchaseFailed at once and no connection is tried.
        val client = billingClient ?: return callback.onPurchaseFailed()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A failed setup is forwarded with a null purchase list, the same shape as a
                // failed update from Play.
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    purchaseUpdateListener.onPurchasesUpdated(billingResult, null)
                    return
                }
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId).setProductType(productType).build()
                val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                client.queryProductDetailsAsync(params) { result, details ->
                    val productDetails = details.firstOrNull()
                    // If the query succeeds but finds no product, the forwarded result still
                    // carries OK, with a null purchase list.
                    if (result.responseCode != BillingClient.BillingResponseCode.OK || productDetails == null) {
                        purchaseUpdateListener.onPurchasesUpdated(result, null)
                        return@queryProductDetailsAsync
                    }
                    val flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
                    ).build()
                    // On OK the sheet is showing and the outcome comes later through the client's
                    // listener; only a refused launch is forwarded here.
                    val launched = client.launchBillingFlow(activity, flowParams)
                    if (launched.responseCode != BillingClient.BillingResponseCode.OK) {
                        purchaseUpdateListener.onPurchasesUpdated(launched, null)
                    }
                }
            }

            // A dropped connection is not retried; the next purchase or restore starts a new one.
            override fun onBillingServiceDisconnected() {}
        })
    }

    /** Hands the purchases Play still holds for the account (both product types) to the listener. */
    fun restorePurchases(context: Context) {
        val client = billingClient ?: return
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
                // One-time products and subscriptions are queried separately, so the listener can
                // be called twice, once per type with purchases.
                listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS).forEach { type ->
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { result, purchases ->
                        val held = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        // Pending purchases are filtered out; a failed query or one with nothing
                        // purchased reports nothing.
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && held.isNotEmpty()) {
                            purchaseUpdateListener.onPurchasesUpdated(result, held.toMutableList())
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    companion object {
        /** The one-time product that unlocks the app. */
        const val PRODUCT_PREMIUM = "com.elmeza.volume.booter.equalizer.premium"

        @Volatile
        private var instance: BillingManager? = null

        /**
         * The volatile field makes an instance built under the lock visible to threads that read
         * it without locking.
         */
        @JvmStatic
        fun getInstance(context: Context): BillingManager =
            instance ?: synchronized(this) { instance ?: BillingManager(context).also { instance = it } }
    }
}
