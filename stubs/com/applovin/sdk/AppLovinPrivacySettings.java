// Stand-in for AppLovin's privacy settings (com.applovin:applovin-sdk, an ad SDK): the flags are kept, nothing is sent.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {

    private static boolean hasUserConsent;
    private static boolean isAgeRestrictedUser;
    private static boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean value, Context context) {
        hasUserConsent = value;
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
        isAgeRestrictedUser = value;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }
}
