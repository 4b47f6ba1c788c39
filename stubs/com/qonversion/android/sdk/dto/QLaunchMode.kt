// Stand-in for the Qonversion SDK's launch mode (io.qonversion.android.sdk, not served).
package com.qonversion.android.sdk.dto

enum class QLaunchMode {
    /**
     * The SDK also has SubscriptionManagement.
     */
    Analytics
}
