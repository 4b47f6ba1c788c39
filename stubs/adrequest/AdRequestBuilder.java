// Stand-in for the Mobile Ads SDK's Ad Manager request builder (adrequest.AdRequestBuilder).
package adrequest;

public final class AdRequestBuilder {
    public final android.os.Bundle extras = new android.os.Bundle();

    public AdRequestBuilder addExtrasBundle(android.os.Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
