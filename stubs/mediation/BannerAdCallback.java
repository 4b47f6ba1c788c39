// ads-lite's MediationBannerAdCallback.
package mediation;

public interface BannerAdCallback extends AdEventCallback, com.google.android.gms.ads.mediation.MediationBannerAdCallback {
}
