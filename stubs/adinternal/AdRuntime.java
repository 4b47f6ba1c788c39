// Stand-in for the Mobile Ads SDK's runtime singleton: its utilities and client state.
package adinternal;

import app.ads4.AdUtils;

import com.google.android.gms.internal.ads.lu;

public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();
    public final AdUtils utils = new AdUtils();
    public final lu clientState = new lu();
}
