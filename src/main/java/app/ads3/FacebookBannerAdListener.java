/*
 * Connects a Facebook Audience Network banner's callbacks to a mediation layer. When the banner
 * loads, the listener passes itself to the load callback and keeps the BannerAdCallback that comes
 * back. Clicks and impressions go to that callback only once it has been set. Load errors are
 * converted, logged and reported as a failure.
 */
package app.ads3;

import adsdk.AdErrorDetails;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

import mediation.AdEventCallback;
import mediation.AdLoadCallback;
import mediation.BannerAd;
import mediation.BannerAdCallback;
import mediation.BannerAdConfiguration;

public final class FacebookBannerAdListener implements BannerAd, AdListener {
    /**
     * Stays null until onAdLoaded runs, and event forwarding is skipped while it is null.
     */
    public BannerAdCallback presenter;
    public AdView adView;
    public FrameLayout container;

    public final AdLoadCallback listener;

    public FacebookBannerAdListener(
        BannerAdConfiguration configuration,
        AdLoadCallback listener
    ) {
        this.listener = listener;
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdEventCallback presenter = this.presenter;
        if (presenter != null) {
            presenter.reportAdClicked();
            // A click is reported three times over: as a click, as the ad opening, and as the user
            // leaving the app.
            this.presenter.onAdOpened();
            this.presenter.onAdLeftApplication();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The cast assumes the load callback returns a BannerAdCallback; any other type throws
        // ClassCastException here.
        presenter = (BannerAdCallback) listener.onSuccess(this);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        AdErrorDetails adError = FacebookMediationAdapter.getAdError(error);
        String tag = FacebookMediationAdapter.TAG;
        String errorMessage = adError.message;
        Log.w(tag, errorMessage);
        listener.onFailure(adError);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdEventCallback presenter = this.presenter;
        if (presenter != null) {
            presenter.reportAdImpression();
        }
    }
}
