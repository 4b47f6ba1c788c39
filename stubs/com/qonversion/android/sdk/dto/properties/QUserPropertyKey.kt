// Stand-in for the Qonversion SDK's user-property keys (io.qonversion.android.sdk, not served).
package com.qonversion.android.sdk.dto.properties

enum class QUserPropertyKey {
    /**
     * The SDK's enum has more keys, such as Email and Custom.
     */
    FirebaseAppInstanceId
}
