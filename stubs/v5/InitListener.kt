// Stand-in for the AppLovin/AdMob init glue's SDK-initialized listener (not served): the AppLovin stand-in never calls it.
package v5

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

class InitListener(val handler: SdkInitHandler) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {}
}
