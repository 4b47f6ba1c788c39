// ads-lite's MediationAdCallback.
package mediation;

public interface AdEventCallback extends com.google.android.gms.ads.mediation.MediationAdCallback {
}
