// Stand-in for the ad SDK's request settings built at start-up (test-device ids; AppLovin/AdMob init glue, not served).
package t5

class AdRequestSettings(val testDeviceIds: List<String>)
