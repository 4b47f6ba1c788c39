// Stand-in for Google Play Billing's consume listener (the library is not served here), in Java as the
// library has it, so Kotlin implementers may take its arguments as nullable.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
