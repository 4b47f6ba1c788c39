/*
 * Sets the consent status and turns off do-not-track on the shared MBridge SDK instance from
 * MBridgeSDKFactory.
 */
package app.init

import android.app.Application
import com.mbridge.msdk.out.MBridgeSDKFactory
import config.SdkConfiguration

suspend fun mBridgeSetupCoroutine(
    application: Application,
    configuration: SdkConfiguration
) {
    (MBridgeSDKFactory.getMBridgeSDK()).apply {
        // 1 marks consent as granted
        setConsentStatus(application, 1)

        setDoNotTrackStatus(false)
    }
}
