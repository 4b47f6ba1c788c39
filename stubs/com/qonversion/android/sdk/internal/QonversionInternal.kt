// Stand-ins for the Qonversion SDK's internals (not served), as TaskDispatcher kinds 20-22 run their
// deferred steps; the SDK's purchases are not rebuilt, so the steps do nothing.
package com.qonversion.android.sdk.internal

abstract class QUserPropertiesManager {
    companion object {
        @JvmStatic
        fun a(manager: QUserPropertiesManager) {}
    }
}

abstract class QonversionInternal {
    companion object {
        @JvmStatic
        fun a(block: Function0<*>) {}
    }
}
