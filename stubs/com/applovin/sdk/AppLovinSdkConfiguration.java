// Stand-in for the AppLovin SDK's configuration (com.applovin:applovin-sdk, an ad SDK).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
