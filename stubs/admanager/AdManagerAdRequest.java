// Stand-in for the Mobile Ads SDK's Ad Manager request (admanager.AdManagerAdRequest): a built
// request (a) from its builder; nothing sends it.
package admanager;

import adrequest.AdRequestBuilder;

public final class AdManagerAdRequest {
    public final AdRequestBuilder a;

    public AdManagerAdRequest(AdRequestBuilder builder) {
        this.a = builder;
    }
}
