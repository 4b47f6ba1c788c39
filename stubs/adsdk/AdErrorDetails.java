// Stand-in for the Mobile Ads SDK's ad error (code, message, domain).
package adsdk;

public final class AdErrorDetails {
    public final int code;
    public final String message;
    public final String domain;

    public AdErrorDetails(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
