// Play Billing's BillingResult (its stand-in in com.android.billingclient.api) under the name billing.BillingResult.
package billing

typealias BillingResult = com.android.billingclient.api.BillingResult
