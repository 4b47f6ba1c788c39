// Stand-in for AdMob's Meta Audience Network adapter (not served): its log tag and error mapping.
package com.google.ads.mediation.facebook;

import adsdk.AdErrorDetails;

import com.facebook.ads.AdError;

public final class FacebookMediationAdapter {
    public static final String TAG = "FacebookMediationAdapter";

    public static AdErrorDetails getAdError(AdError error) {
        return new AdErrorDetails(error.getErrorCode(), error.getErrorMessage(), "com.facebook.ads");
    }
}
