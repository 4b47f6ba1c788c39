// Stand-in for the Mobile Ads SDK's dagger component that app/database/AdsLoader's component form stores.
package adsdeps;

public final class AdComponent {
}
