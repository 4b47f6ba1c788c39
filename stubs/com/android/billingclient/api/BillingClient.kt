// Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing, served only
// from Google's Maven, which this build can't reach). There is no Play Store behind it: setup,
// product queries, acknowledgements and consumes all answer BILLING_UNAVAILABLE, so no purchase is
// ever made through it; purchases reach the app only through its PurchasesUpdatedListener.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(
    private val listener: PurchasesUpdatedListener?
) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * Play Billing's build throws when no purchases listener was set or pending purchases were
         * not enabled; this one builds either way.
         */
        fun build() = BillingClient(listener)
    }

    /** Never ready: there is no store service to connect to. */
    val isReady: Boolean get() = false

    /**
     * onBillingServiceDisconnected is never called here, as there is no connection to lose.
     */
    fun startConnection(listener: BillingClientStateListener) =
        listener.onBillingSetupFinished(unavailable())

    fun endConnection() {}

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(unavailable(), mutableListOf())

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult = unavailable()

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(unavailable())

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(unavailable(), params.purchaseToken)

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(unavailable(), mutableListOf())

    private fun unavailable() = BillingResult.newBuilder()
        .setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
        .setDebugMessage("Billing service unavailable on device.")
        .build()

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
