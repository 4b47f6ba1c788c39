// ads-lite's MediationAdLoadCallback, with the error-object failure.
package mediation;

import adsdk.AdErrorDetails;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;

public interface AdLoadCallback extends MediationAdLoadCallback {
    void onFailure(AdErrorDetails error);
}
