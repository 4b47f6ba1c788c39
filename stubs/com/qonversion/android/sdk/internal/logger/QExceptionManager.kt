// Stand-in for the Qonversion SDK's crash reporter (not served); it reports nothing.
package com.qonversion.android.sdk.internal.logger

abstract class QExceptionManager {
    companion object {
        @JvmStatic
        fun a(manager: QExceptionManager) {}
    }
}
