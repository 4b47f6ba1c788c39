// Stand-in for the Mobile Ads SDK's config singleton under the name app/database/BackgroundJob uses: its flags.
package config;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final adclient.AdFlags flags = new adclient.AdFlags();
}
