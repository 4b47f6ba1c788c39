/*
 * Returns a coroutine block that sets AppLovin privacy flags, selects the mediation provider,
 * starts SDK initialization and then runs MainThreadSetup on the main dispatcher.
 */
package app.setup

import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.elmeza.volume.booter.equalizer.VolumeBoosterApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import t5.AdRequestSettings
import v5.InitListener
import v5.MainThreadSetup
import v5.SdkInitHandler
import datastore.ApplicationCallback

internal fun sdkInitCoroutine(application: VolumeBoosterApplication): suspend CoroutineScope.() -> Unit = {
    val storeId = AdRequestSettings(listOf("107075EB225014871E2E57F8BA3647A0"))
    val appStoreProvider = ApplicationCallback(application, 2)
    val storeOptions = SdkInitHandler(appStoreProvider, 0)
    AppLovinPrivacySettings.setHasUserConsent(true, application)
    AppLovinPrivacySettings.setIsAgeRestrictedUser(true, application)
    AppLovinPrivacySettings.setDoNotSell(true, application)
    AppLovinSdk.getInstance(application).setMediationProvider("admob")
    AppLovinSdk.getInstance(application).initializeSdk(InitListener(storeOptions))
    withContext(Dispatchers.Main, MainThreadSetup(application, storeId, null))
}
