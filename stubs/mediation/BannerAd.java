// ads-lite's MediationBannerAd.
package mediation;

public interface BannerAd extends com.google.android.gms.ads.mediation.MediationBannerAd {
}
