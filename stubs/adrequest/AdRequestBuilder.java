// Stand-in for the Mobile Ads SDK's Ad Manager request builder (adrequest.AdRequestBuilder).
package adrequest;

public final class AdRequestBuilder {
}
