// Stand-in for the Mobile Ads SDK's client singletons: its utilities and its version info (the Play
// services version this build links).
package adsclient;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.ads.su;

public final class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();

    public final su utilities = new su();
    public final VersionInfo versionInfo = new VersionInfo(String.valueOf(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE));

    public static final class VersionInfo {
        public final String version;

        public VersionInfo(String version) {
            this.version = version;
        }
    }
}
