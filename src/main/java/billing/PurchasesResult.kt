package billing

/**
 * Pairs a billing result with the purchases found, never null.
 */
data class PurchasesResult(
        val billingResult: BillingResult,
        val purchasesList: List<Any>
)
